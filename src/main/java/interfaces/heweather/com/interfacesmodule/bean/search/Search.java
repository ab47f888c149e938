/*
 * Holds a search reply as a list of Basic entries plus a status string. The status here uses
 * alternate "b", not "c" as in the grid beans.
 */
package interfaces.heweather.com.interfacesmodule.bean.search;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.basic.Basic;

import java.util.List;

/**
 * 搜索结果
 */
public class Search {

    /**
     * This is a list, unlike the single Basic other beans hold under the same key. A match count
     * of zero or more depends on the array sent, and the field is null if the key is absent.
     */
    @SerializedName(value = "basic", alternate = "a")
    public List<Basic> basic;
    @SerializedName(value = "status", alternate = "b")
    public String status;

    public List<Basic> getBasic() {
        return basic;
    }

    public void setBasic(List<Basic> basic) {
        this.basic = basic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
