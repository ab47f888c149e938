package app.pressure.detail;

import data.store.AppSettings;
import data.store.DatabaseManager;

public class PressureState {
    private static final String TAG = PressureState.class.getSimpleName();

    public String userId = "";

    public AppSettings userManager;
    public DatabaseManager database;

    /**
     * Holds the shared AppSettings and DatabaseManager instances; userId stays empty until
     * loadData fills it.
     */
    public PressureState() {
        userManager = AppSettings.getInstance();
        database = DatabaseManager.getInstance();
    }
}
