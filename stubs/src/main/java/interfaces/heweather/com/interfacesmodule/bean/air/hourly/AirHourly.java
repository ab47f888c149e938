// Stand-in for the HeWeather S6 SDK's AirHourly bean (air/hourly); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.air.hourly;

public class AirHourly {
}
