/*
 * Holds a grid-point hourly reply in the same shape as the grid forecast bean: basic, update and
 * status come first under the same keys, then a list of hourly entries. Gson reads full or
 * one-letter keys and writes full keys, and absent keys leave fields null.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.hourly;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.basic.GridBasic;
import interfaces.heweather.com.interfacesmodule.bean.basic.Update;

import java.util.List;

/**
 * 逐小时网格预报
 */
public class GridHourly {

    @SerializedName(value = "basic", alternate = "a")
    public GridBasic basic;
    @SerializedName(value = "update", alternate = "b")
    public Update update;
    @SerializedName(value = "status", alternate = "c")
    public String status;
    /**
     * The alternate here is "f", not the "e" the forecast list uses. Data sent with short keys
     * must match each bean's own letter, or this list stays null.
     */
    @SerializedName(value = "grid_hourly", alternate = "f")
    public List<GridHourlyBase> grid_hourly;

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

    public List<GridHourlyBase> getGrid_hourly() {
        return grid_hourly;
    }

    public void setGrid_hourly(List<GridHourlyBase> grid_hourly) {
        this.grid_hourly = grid_hourly;
    }

}
