// Stand-in for the HeWeather S6 SDK's AlarmList: the alarm answers the warning request passes on.
package interfaces.heweather.com.interfacesmodule.bean.alarm;

import java.util.List;

public class AlarmList {
    public List<Alarm> alarms;
    public String status;

    public void setAlarms(List<Alarm> alarms) {
        this.alarms = alarms;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
