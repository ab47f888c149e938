/*
 * Wraps a solar-elevation reply: one nested value object plus a status string, read from full keys
 * or the alternates "a" and "b".
 */
package interfaces.heweather.com.interfacesmodule.bean.solar;

import com.google.gson.annotations.SerializedName;

/**
 * 太阳高度角
 */
public class SolarElevationAngle {

    /**
     * The full key matches the inner object's first field name, but it binds one level up, to the
     * whole nested object.
     */
    @SerializedName(value = "solar_elevation_angle", alternate = "a")
    public SolarElevationAngleBase solar_elevation_angle;
    @SerializedName(value = "status", alternate = "b")
    public String status;

    public SolarElevationAngleBase getSolar_elevation_angle() {
        return solar_elevation_angle;
    }

    public void setSolar_elevation_angle(SolarElevationAngleBase solar_elevation_angle) {
        this.solar_elevation_angle = solar_elevation_angle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
