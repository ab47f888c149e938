// Stand-in for the HeWeather S6 SDK's HistoricalDaily bean (the day's historical weather); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.historical;

public class HistoricalDaily {
}
