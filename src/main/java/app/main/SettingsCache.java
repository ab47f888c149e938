/*
 * Holds the settings and database singletons. updateDate copies the settings' device address into
 * the date field, which starts out empty.
 */
package app.main;

import data.store.AppSettings;
import data.store.DatabaseManager;

public class SettingsCache {

    public AppSettings settings = AppSettings.getInstance();
    public DatabaseManager database = DatabaseManager.getInstance();

    public String date = "";

    public final void updateDate() {
        this.date = this.settings.deviceAddress;
    }
}
