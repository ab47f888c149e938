// Stand-in for the HeWeather S6 SDK's Forecast bean (weather/forecast); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.weather.forecast;

public class Forecast {
}
