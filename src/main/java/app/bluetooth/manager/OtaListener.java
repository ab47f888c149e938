package app.bluetooth.manager;

/**
 * Told how a band firmware or UI image update goes.
 */
public interface OtaListener {
    void onProgress(float progress);

    void onUpgradeFailed();

    void onNewVersion(int updateType, String version, int size);

    void onUpgradeSuccess();
}
