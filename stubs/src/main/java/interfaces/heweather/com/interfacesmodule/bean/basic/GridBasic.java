// Stand-in for the HeWeather S6 SDK's GridBasic bean (a grid point's coordinates); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.basic;

public class GridBasic {
}
