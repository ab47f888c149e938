/*
 * Holds one grid-point forecast reply as Gson binds it from JSON: basic point data, an Update
 * block, a status string and a list of forecast entries. On reading, each field accepts either its
 * full key or a one-letter alternate. If both keys appear, the one read last wins. On writing,
 * only the full key is emitted. A key missing from the JSON leaves its field null rather than
 * empty.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.forecast;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.basic.GridBasic;
import interfaces.heweather.com.interfacesmodule.bean.basic.Update;

import java.util.List;

/**
 * 网格预报
 */
public class GridForecast {

    @SerializedName(value = "basic", alternate = "a")
    public GridBasic basic;
    @SerializedName(value = "update", alternate = "b")
    public Update update;
    @SerializedName(value = "status", alternate = "c")
    public String status;
    /**
     * The list keeps JSON order. The getter returns this same list rather than a copy, so edits
     * made through it change this object.
     */
    @SerializedName(value = "grid_forecast", alternate = "e")
    public List<GridForecastBase> grid_forecast;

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

    public List<GridForecastBase> getGrid_forecast() {
        return grid_forecast;
    }

    public void setGrid_forecast(List<GridForecastBase> grid_forecast) {
        this.grid_forecast = grid_forecast;
    }

}
