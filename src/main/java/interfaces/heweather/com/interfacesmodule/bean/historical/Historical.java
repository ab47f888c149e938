/*
 * Holds a historical-weather reply: basic location data from "basic"/"a", a status string, and two
 * weather parts. The daily part is one object, while the hourly part is a list. Gson binds each
 * full key or letter alternate, and absent keys leave fields null.
 */
package interfaces.heweather.com.interfacesmodule.bean.historical;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.basic.Basic;

import java.util.List;

/**
 * 历史天气
 */
public class Historical {

    @SerializedName(value = "basic", alternate = "a")
    public Basic basic;
    @SerializedName(value = "daily_weather", alternate = "b")
    public HistoricalDaily daily_weather;
    @SerializedName(value = "status", alternate = "c")
    public String status;
    /**
     * The "d" alternate follows status at "c", so the letters do not pair the daily and hourly
     * parts next to each other. The getter returns the stored list itself.
     */
    @SerializedName(value = "hourly_weather", alternate = "d")
    public List<HistoricalHourly> hourly_weather;

    public Basic getBasic() {
        return basic;
    }

    public void setBasic(Basic basic) {
        this.basic = basic;
    }

    public HistoricalDaily getDaily_weather() {
        return daily_weather;
    }

    public void setDaily_weather(HistoricalDaily daily_weather) {
        this.daily_weather = daily_weather;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<HistoricalHourly> getHourly_weather() {
        return hourly_weather;
    }

    public void setHourly_weather(List<HistoricalHourly> hourly_weather) {
        this.hourly_weather = hourly_weather;
    }

}
