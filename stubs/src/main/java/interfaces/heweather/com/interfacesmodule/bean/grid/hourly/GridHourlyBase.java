// Stand-in for the HeWeather S6 SDK's GridHourlyBase bean (one hour of the grid forecast); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.grid.hourly;

public class GridHourlyBase {
}
