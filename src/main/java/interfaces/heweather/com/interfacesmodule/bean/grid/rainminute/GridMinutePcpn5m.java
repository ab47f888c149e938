package interfaces.heweather.com.interfacesmodule.bean.grid.rainminute;

import c.e.d.a.c_2;

/**
 * pcpn_5m
 */
public class GridMinutePcpn5m {
    /**
     * pcpn
     */
    @c_2(value = "pcpn", alternate = "b")
    public String pcpn;
    /**
     * time
     */
    @c_2(value = "time", alternate = "a")
    public String time;

    /**
     * pcpn maps to "b" and time to "a", the reverse of their declared order. Renaming either must
     * keep the two letters apart.
     */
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
