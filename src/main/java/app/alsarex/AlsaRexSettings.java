package app.alsarex;

import data.store.AppSettings;
import data.store.DatabaseManager;

public class AlsaRexSettings {

    private static final String TAG = AlsaRexSettings.class.getSimpleName();

    /**
     * Stays empty until loadData copies the address from userSettings.
     */
    public String deviceAddress = "";

    public AppSettings userSettings = AppSettings.getInstance();
    public DatabaseManager database = DatabaseManager.getInstance();

}
