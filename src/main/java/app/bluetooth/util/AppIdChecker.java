package app.bluetooth.util;

/**
 * The Bluetooth layer serves this app only: it accepts the app's own application id.
 */
public class AppIdChecker {
    public static final String APP_ID = "com.link.funfittest";

    public static boolean isAppIdValid(String packageName) {
        return APP_ID.equals(packageName);
    }
}
