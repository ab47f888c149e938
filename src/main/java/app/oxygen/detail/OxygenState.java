package app.oxygen.detail;

import data.store.AppSettings;
import data.store.DatabaseManager;

public class OxygenState {
    private static final String TAG = OxygenState.class.getSimpleName();

    public String userId = "";

    public AppSettings userManager;
    public DatabaseManager database;

    /**
     * Holds the shared AppSettings and DatabaseManager instances; userId stays empty until
     * loadData fills it.
     */
    public OxygenState() {
        userManager = AppSettings.getInstance();
        database = DatabaseManager.getInstance();
    }
}
