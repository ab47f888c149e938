// Stand-in for the HeWeather S6 SDK's Update bean (the answer's update times); nothing of it is read.
package interfaces.heweather.com.interfacesmodule.bean.basic;

public class Update {
}
