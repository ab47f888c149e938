/*
 * Holds one five-minute precipitation entry as two strings. The alternates do not follow the
 * declaration order: "time" is read from "a" and "pcpn" from "b". Swapping them by position would
 * bind each value to the wrong field.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.rainminute;

import com.google.gson.annotations.SerializedName;

/**
 * pcpn_5m
 */
public class GridMinutePcpn5m {
    /**
     * pcpn
     */
    @SerializedName(value = "pcpn", alternate = "b")
    public String pcpn;
    /**
     * time
     */
    @SerializedName(value = "time", alternate = "a")
    public String time;

    public String getPcpn() {
        return pcpn;
    }

    public void setPcpn(String pcpn) {
        this.pcpn = pcpn;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
