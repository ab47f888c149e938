// Stand-in for the HeWeather S6 SDK's Basic bean (a location's id, name and coordinates); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.basic;

public class Basic {
}
