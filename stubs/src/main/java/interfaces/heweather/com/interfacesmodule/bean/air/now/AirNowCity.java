// Stand-in for the HeWeather S6 SDK's AirNowCity: the city's air quality now.
package interfaces.heweather.com.interfacesmodule.bean.air.now;

public class AirNowCity {
    public String aqi;

    public String getAqi() {
        return aqi;
    }
}
