// Stand-in for the HeWeather S6 SDK's AirForecast bean (air/forecast); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.air.forecast;

public class AirForecast {
}
