// Stand-in for the HeWeather S6 SDK's Lifestyle bean (weather/lifestyle); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.weather.lifestyle;

public class Lifestyle {
}
