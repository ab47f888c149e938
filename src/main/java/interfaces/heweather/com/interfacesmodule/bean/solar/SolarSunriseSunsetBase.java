/*
 * Holds one day's entry as three strings: a date plus the "sr" and "ss" values.
 */
package interfaces.heweather.com.interfacesmodule.bean.solar;

import com.google.gson.annotations.SerializedName;

public class SolarSunriseSunsetBase {

    @SerializedName(value = "date", alternate = "a")
    public String date;
    /**
     * These alternates are two characters, "b1" and "b2", not single letters. Data using plain "b"
     * would fill neither field.
     */
    @SerializedName(value = "sr", alternate = "b1")
    public String sr;
    @SerializedName(value = "ss", alternate = "b2")
    public String ss;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public String getSs() {
        return ss;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }
}
