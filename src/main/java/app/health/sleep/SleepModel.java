/*
 * Holds the sleep query's inputs: singleton settings, the database manager, and userId, which
 * loadSleepRecords fills from the device address.
 */
package app.health.sleep;

import data.store.AppSettings;
import data.store.DatabaseManager;

public class SleepModel {

    public String userId = "";

    public DatabaseManager dbHelper;

    public AppSettings userConfig;

    public SleepModel() {
        userConfig = AppSettings.getInstance();
        dbHelper = DatabaseManager.getInstance();
    }
}
