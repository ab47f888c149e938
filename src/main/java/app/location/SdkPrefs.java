/*
 * Static helpers that read and write strings, ints and booleans in the one SharedPreferences file
 * named by PREFS_NAME. Every write opens its own editor, sets one key and calls commit(), so it
 * blocks until the value is saved and returns whether saving succeeded. Every read takes a
 * caller-supplied default for a missing key.
 */
package app.location;

import android.content.Context;
import android.content.SharedPreferences;

public class SdkPrefs {
    /**
     * Not final, so assigning it sends all later reads and writes to a different preferences file.
     */
    public static String PREFS_NAME = "SDK_user";

    public static boolean putString(Context context, String key, String await) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
        editor.putString(key, await);
        return editor.commit();
    }

    public static String getString2(Context context, String byRef, String target) {
        return context.getSharedPreferences(PREFS_NAME, 0).getString(byRef, target);
    }

    public static boolean putInt(Context context, String key, int await) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
        editor.putInt(key, await);
        return editor.commit();
    }

    public static int getInt2(Context context, String byRef, int target) {
        return context.getSharedPreferences(PREFS_NAME, 0).getInt(byRef, target);
    }

    /**
     * A missing key reads as -1, so a stored -1 cannot be told apart from an absent key.
     */
    public static int getIntDefault(Context context, String key) {
        return getInt2(context, key, -1);
    }

    public static boolean putBoolean(Context context, String key, boolean await) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
        editor.putBoolean(key, await);
        return editor.commit();
    }

    public static boolean getBooleanWithDefault(Context context, String byRef, boolean target) {
        return context.getSharedPreferences(PREFS_NAME, 0).getBoolean(byRef, target);
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBoolean2(Context context, String key) {
        return getBooleanWithDefault(context, key, false);
    }
}
