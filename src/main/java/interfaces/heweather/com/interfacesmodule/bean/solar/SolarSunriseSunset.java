/*
 * Holds a sunrise/sunset reply. It inherits whatever Base declares and adds one list of daily
 * entries, read from "sunrise_sunset" or "n".
 */
package interfaces.heweather.com.interfacesmodule.bean.solar;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

/**
 * 日出日落
 */
public class SolarSunriseSunset extends Base {

    @SerializedName(value = "sunrise_sunset",alternate = "n")
    public List<SolarSunriseSunsetBase> sunrise_sunset;


    /**
     * The getter returns the stored list, not a copy.
     */
    public List<SolarSunriseSunsetBase> getSunrise_sunset() {
        return sunrise_sunset;
    }

    public void setSunrise_sunset(List<SolarSunriseSunsetBase> sunrise_sunset) {
        this.sunrise_sunset = sunrise_sunset;
    }
}
