/*
 * Wraps a single precipitation-type string, read from "pcpn_type" or "a" and kept as sent.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.rainminute;

import com.google.gson.annotations.SerializedName;

/**
 * pcpn_type
 */
public class GridMinutePcpnType {
    /**
     * pcpn_type
     */

    @SerializedName(value = "pcpn_type", alternate = "a")
    public String pcpn_type;

    public String getPcpn_type() {
        return pcpn_type;
    }

    public void setPcpn_type(String pcpn_type) {
        this.pcpn_type = pcpn_type;
    }
}
