// Stand-in for the HeWeather S6 SDK's ScenicWeather bean (a scenic spot's weather, scenic); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.weather;

public class ScenicWeather {
}
