// Stand-in for the HeWeather S6 SDK's AlarmAll bean (alarm/all): the answer's status.
package interfaces.heweather.com.interfacesmodule.bean.alarm;

public class AlarmAll {
    public String status;

    public String getStatus() {
        return status;
    }
}
