// Stand-in for the HeWeather S6 SDK's NowBase: the current conditions.
package interfaces.heweather.com.interfacesmodule.bean.weather.now;

public class NowBase {
    public String cond_code;
    public String tmp;
    public String vis;

    public String getCond_code() {
        return cond_code;
    }

    public String getTmp() {
        return tmp;
    }

    public String getVis() {
        return vis;
    }

    public void setVis(String vis) {
        this.vis = vis;
    }
}
