// Stand-in for the HeWeather S6 SDK's Alarm bean: one location's weather warnings (alarm).
package interfaces.heweather.com.interfacesmodule.bean.alarm;

public class Alarm {
    public String status;

    public String getStatus() {
        return status;
    }
}
