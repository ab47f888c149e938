// Stand-in for the HeWeather S6 SDK's AlarmAll bean (alarm/all); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.alarm;

public class AlarmAll {
}
