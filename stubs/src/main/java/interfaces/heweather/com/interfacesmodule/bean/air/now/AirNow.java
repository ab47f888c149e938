// Stand-in for the HeWeather S6 SDK's AirNow: the air quality now.
package interfaces.heweather.com.interfacesmodule.bean.air.now;

public class AirNow {
    public String status;
    public AirNowCity air_now_city;

    public String getStatus() {
        return status;
    }

    public AirNowCity getAir_now_city() {
        return air_now_city;
    }
}
