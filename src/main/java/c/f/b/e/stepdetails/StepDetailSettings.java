/*
 * Holds the AppSettings and DatabaseManager singletons for the step queries, plus a device address
 * that loadUserId copies from settings so each query reads the current address.
 */
package c.f.b.e.stepdetails;

import data.store.AppSettings;
import data.store.DatabaseManager;

public class StepDetailSettings {
  private static final String TAG = StepDetailSettings.class.getSimpleName();

  public String userId;
  public AppSettings userConfig;
  public DatabaseManager stepBox;

  public StepDetailSettings() {
    userId = "";
    userConfig = AppSettings.getInstance();
    stepBox = DatabaseManager.getInstance();
  }

  public final void loadUserId() {
    userId = userConfig.deviceAddress;
  }
}
