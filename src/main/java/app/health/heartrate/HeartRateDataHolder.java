/*
 * Holds the device address used to filter stored records, along with the settings and database
 * singletons. refresh() copies the saved address so later queries see changes.
 */
package app.health.heartrate;

import data.store.AppSettings;
import data.store.DatabaseManager;

public class HeartRateDataHolder {


    /** 名称 */
    public String name;

    /** 全局配置 */
    public AppSettings prefs;

    /** 数据库 */
    public DatabaseManager database;

    public  HeartRateDataHolder(){

        // The name stays empty until refresh() runs.
        this.name = "";
        this.prefs    = AppSettings.getInstance();
        this.database = DatabaseManager.getInstance();
    }

    public final void refresh() {
        this.name = prefs.deviceAddress;
    }
}
