/*
 * Mutable holder for one device page entry: an int type, a pageName string and a boolean eanble,
 * all defaulting to 0, null and false.
 */
package com.fentevia.funkeep.bean;

public class DevicePageShow {
    public int type;
    public String pageName;
    public boolean eanble;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public boolean isEanble() {
        return eanble;
    }

    public void setEanble(boolean eanble) {
        this.eanble = eanble;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Example: type 2, pageName "Steps" and eanble true print DevicePageShow{type=2,
        // pageName='Steps', eanble=true}; a null pageName prints as 'null'.
        return "DevicePageShow{" +
                "type=" + type +
                ", pageName='" + pageName + '\'' +
                ", eanble=" + eanble +
                '}';
    }
}
