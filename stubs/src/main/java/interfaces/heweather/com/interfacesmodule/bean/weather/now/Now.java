// Stand-in for the HeWeather S6 SDK's Now bean (weather/now); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.weather.now;

public class Now {
}
