// Stand-in for the HeWeather S6 SDK's Licence: the licence endpoint's answer.
package interfaces.heweather.com.interfacesmodule.bean;

public class Licence {
    public String status;
    public String time;
    public String licence;

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getLicence() {
        return licence;
    }
}
