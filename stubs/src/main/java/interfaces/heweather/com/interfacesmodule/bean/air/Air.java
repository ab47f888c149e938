// Stand-in for the HeWeather S6 SDK's Air bean (air); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.air;

public class Air {
}
