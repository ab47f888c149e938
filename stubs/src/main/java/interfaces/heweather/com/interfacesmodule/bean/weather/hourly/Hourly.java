// Stand-in for the HeWeather S6 SDK's Hourly bean (weather/hourly); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.weather.hourly;

public class Hourly {
}
