/*
 * Reads and writes single string and long values in one private SharedPreferences file named by
 * prefsName.
 */
package interfaces.heweather.com.interfacesmodule.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    /**
     * Changing this at runtime sends every later read and write to a different preferences file.
     */
    public static String prefsName = "heweather_sp";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Any exception, such as a value stored under key with another type, is swallowed and returned
     * as 0, the same result as a missing key.
     */
    public static long getLong(Context context, String key) {
        try {
            return getPreferences(context).getLong(key, 0l);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getString(Context context, String key) {
        try {
            return getPreferences(context).getString(key, null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read straight after sees the new value.
     */
    public static void putString(Context context, String key, String s) {
        SharedPreferences sp = getPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, s);
        editor.apply();
    }

    public static void putLong(Context context, String key, long l) {
        SharedPreferences sp = getPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, l);
        editor.apply();
    }

}
