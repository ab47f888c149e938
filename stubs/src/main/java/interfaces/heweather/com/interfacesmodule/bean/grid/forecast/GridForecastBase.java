// Stand-in for the HeWeather S6 SDK's GridForecastBase bean (one day of the grid forecast); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.grid.forecast;

public class GridForecastBase {
}
