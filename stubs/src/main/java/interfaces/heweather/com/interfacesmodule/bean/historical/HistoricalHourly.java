// Stand-in for the HeWeather S6 SDK's HistoricalHourly bean (one hour of historical weather); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.historical;

public class HistoricalHourly {
}
