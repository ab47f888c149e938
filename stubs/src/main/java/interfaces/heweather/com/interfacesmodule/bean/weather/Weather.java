// Stand-in for the HeWeather S6 SDK's Weather: the combined weather of one location.
package interfaces.heweather.com.interfacesmodule.bean.weather;

import interfaces.heweather.com.interfacesmodule.bean.weather.forecast.ForecastBase;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.NowBase;

import java.util.List;

public class Weather {
    public String status;
    public NowBase now;
    public List<ForecastBase> daily_forecast;

    public String getStatus() {
        return status;
    }

    public NowBase getNow() {
        return now;
    }

    public void setNow(NowBase now) {
        this.now = now;
    }

    public List<ForecastBase> getDaily_forecast() {
        return daily_forecast;
    }
}
