// Stand-in for the HeWeather S6 SDK's DeviceInfo: the device facts the licence request sends, never null.
package interfaces.heweather.com.interfacesmodule.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import interfaces.heweather.com.interfacesmodule.view.HeContext;

public class DeviceInfo {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return orEmpty(telephony.getDeviceId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** The SIM's operator code (MCC and MNC). */
    public static String getSim() {
        Context context = HeContext.context;
        if (context == null) {
            return "";
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? "" : orEmpty(telephony.getSimOperator());
    }

    @SuppressLint("HardwareIds")
    public static String getWifiMac(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            return info == null ? "" : orEmpty(info.getMacAddress());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The maker, model and Android release. */
    public static String getOther(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
