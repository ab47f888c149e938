/*
 * Holds four solar values as strings, read from full keys or the alternates "a" to "d". They are
 * never parsed into numbers here. A caller needing arithmetic must convert the text itself and
 * handle null when a key is absent.
 */
package interfaces.heweather.com.interfacesmodule.bean.solar;

import com.google.gson.annotations.SerializedName;

public class SolarElevationAngleBase {

    @SerializedName(value = "solar_elevation_angle", alternate = "a")
    public String solar_elevation_angle;
    @SerializedName(value = "solar_azimuth_angle", alternate = "b")
    public String solar_azimuth_angle;
    @SerializedName(value = "solar_hour", alternate = "c")
    public String solar_hour;
    @SerializedName(value = "hour_angle", alternate = "d")
    public String hour_angle;

    /**
     * The accessors come in a different order from the fields. Gson binds by key, not by position,
     * so reordering either one changes nothing.
     */
    public String getHour_angle() {
        return hour_angle;
    }

    public void setHour_angle(String hour_angle) {
        this.hour_angle = hour_angle;
    }

    public String getSolar_azimuth_angle() {
        return solar_azimuth_angle;
    }

    public void setSolar_azimuth_angle(String solar_azimuth_angle) {
        this.solar_azimuth_angle = solar_azimuth_angle;
    }

    public String getSolar_elevation_angle() {
        return solar_elevation_angle;
    }

    public void setSolar_elevation_angle(String solar_elevation_angle) {
        this.solar_elevation_angle = solar_elevation_angle;
    }

    public String getSolar_hour() {
        return solar_hour;
    }

    public void setSolar_hour(String solar_hour) {
        this.solar_hour = solar_hour;
    }
}
