// Stand-in for the HeWeather S6 SDK's GridNowBase bean (the grid point's current conditions); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.grid.now;

public class GridNowBase {
}
