/*
 * Holds a grid-point minute-level precipitation reply. After the shared basic, update and status
 * fields it carries three parts: a summary object, a list of five-minute precipitation entries and
 * a precipitation-type object. Each part can be absent, which leaves its field null, so callers
 * check each one on its own. Gson reads full or one-letter keys and writes only full keys.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.rainminute;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.basic.GridBasic;
import interfaces.heweather.com.interfacesmodule.bean.basic.Update;

import java.util.List;

/**
 * 逐分钟预报
 */
public class GridMinute {

    @SerializedName(value = "basic", alternate = "a")
    public GridBasic basic;
    @SerializedName(value = "update", alternate = "b")
    public Update update;
    @SerializedName(value = "status", alternate = "c")
    public String status;
    /**
     * Both "d" and "e" are reused here for fields unlike those the same letters fill in the
     * grid-now and grid-forecast beans. The letter alone does not tell which kind of reply is
     * being read.
     */
    @SerializedName(value = "grid_minute_forecast", alternate = "d")
    public GridMinuteForecast grid_minute_forecast;
    /**
     * The entries stay in JSON order, and the getter returns this list itself, not a copy.
     */
    @SerializedName(value = "pcpn_5m", alternate = "e")
    public List<GridMinutePcpn5m> pcpn_5m;
    /**
     * The type is wrapped in its own object, so its text sits one level down, in that object's own
     * field.
     */
    @SerializedName(value = "pcpn_type", alternate = "f")
    public GridMinutePcpnType pcpn_type;

    public GridBasic getBasic() {
        return basic;
    }

    public void setBasic(GridBasic basic) {
        this.basic = basic;
    }

    public Update getUpdate() {
        return update;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public GridMinuteForecast getGrid_minute_forecast() {
        return grid_minute_forecast;
    }

    public void setGrid_minute_forecast(GridMinuteForecast grid_minute_forecast) {
        this.grid_minute_forecast = grid_minute_forecast;
    }

    public List<GridMinutePcpn5m> getPcpn_5m() {
        return pcpn_5m;
    }

    public void setPcpn_5m(List<GridMinutePcpn5m> pcpn_5m) {
        this.pcpn_5m = pcpn_5m;
    }

    public GridMinutePcpnType getPcpn_type() {
        return pcpn_type;
    }

    public void setPcpn_type(GridMinutePcpnType pcpn_type) {
        this.pcpn_type = pcpn_type;
    }

}
