/*
 * Holds the summary of a minute-level precipitation reply as two strings, a date and a text, read
 * from "date"/"a" and "txt"/"b". Both are kept exactly as sent.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.rainminute;

import com.google.gson.annotations.SerializedName;

/**
 * grid_minute_forecast
 */
public class GridMinuteForecast {
    /**
     * date
     */

    @SerializedName(value = "date", alternate = "a")
    public String date;
    /**
     * txt
     */

    @SerializedName(value = "txt", alternate = "b")
    public String txt;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
