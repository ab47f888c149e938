// Stand-in for the HeWeather S6 SDK's Base bean (the fields the solar answers share); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean;

public class Base {
}
