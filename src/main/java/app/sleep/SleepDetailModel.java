/*
 * Holds the AppSettings and DatabaseManager singletons; summary starts as an empty string and
 * holds the settings' deviceAddress only after loadSummary() is called.
 */
package app.sleep;

import data.store.AppSettings;
import data.store.DatabaseManager;

public class SleepDetailModel {

    public AppSettings repository;
    public DatabaseManager boxStore;
    public String summary = "";

    public SleepDetailModel() {
        repository = AppSettings.getInstance();
        boxStore = DatabaseManager.getInstance();
    }

    public final void loadSummary() {
        String deviceAddress = repository.deviceAddress;

        summary = deviceAddress;
    }

}
