/*
 * Holds a grid-point current-conditions reply with the shared basic, update and status fields.
 * Unlike the forecast and hourly beans, the conditions come as one object, not a list. Gson maps
 * each full key or its letter alternate onto the public fields, which the accessors read and write
 * directly.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.now;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.basic.GridBasic;
import interfaces.heweather.com.interfacesmodule.bean.basic.Update;

/**
 * 实时网格天气
 */
public class GridNow {

    @SerializedName(value = "basic", alternate = "a")
    public GridBasic basic;
    @SerializedName(value = "update", alternate = "b")
    public Update update;
    @SerializedName(value = "status", alternate = "c")
    public String status;
    /**
     * This is a single object, so a JSON array under "grid_now" or "d" would not bind to it.
     */
    @SerializedName(value = "grid_now", alternate = "d")
    public GridNowBase grid_now;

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

    public GridNowBase getGrid_now() {
        return grid_now;
    }

    public void setGrid_now(GridNowBase grid_now) {
        this.grid_now = grid_now;
    }

}
