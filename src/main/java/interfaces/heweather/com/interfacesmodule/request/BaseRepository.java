/*
 * Shared base for the repositories: it signs request parameters and makes sure a licence check has
 * run before each request. The licence and its time are static, so one value is cached for the
 * whole process and mirrored in preferences under the he_l and he_t keys. checkLicence reads that
 * cache and reuses it while it is recent. Otherwise it POSTs device identifiers to licenceUrl and
 * stores the returned licence. Each path then ends by calling onReady, which is where subclasses
 * build and send their request.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Licence;
import interfaces.heweather.com.interfacesmodule.util.DeviceInfo;
import interfaces.heweather.com.interfacesmodule.util.PrefsHelper;
import interfaces.heweather.com.interfacesmodule.util.Signer;
import interfaces.heweather.com.interfacesmodule.util.WeatherClient;
import interfaces.heweather.com.interfacesmodule.view.HeConfig;
import interfaces.heweather.com.interfacesmodule.view.HeContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BaseRepository {

    /**
     * Continuation run once the licence step is over, whether or not a licence was obtained.
     */
    interface LicenceCallback {
        void onReady();
    }

    public Context context;
    /**
     * Epoch milliseconds of the time string the licence server returned, not of when the licence
     * was fetched.
     */
    public static long licenceTime;
    public static String licence;
    public final String licenceKey = "he_l";
    public final String licenceTimeKey = "he_t";
    /** The licence endpoint; runs and tests may point it elsewhere. */
    public static String licenceUrl = "https://auth.heweather.net/sdk/authorize";

    public BaseRepository(Context context) {
        this.context = context;
        // Only the first repository created sets the shared application context; later ones leave
        // it as is.
        if (HeContext.context == null) {
            HeContext.context = context.getApplicationContext();
        }
    }

    public void signParams(Map<String, String> params) {
        if (params == null) return;
        // Without both a key and a user id the map is returned unsigned and unchanged.
        if (TextUtils.isEmpty(HeConfig.key)) return;
        if (TextUtils.isEmpty(HeConfig.userId)) return;
        params.put("username", HeConfig.userId);
        // t is Unix time in whole seconds, e.g. 5999 ms becomes "5".
        params.put("t", "" + System.currentTimeMillis() / 1000);
        // Any key entry is dropped before signing, so the signature does not cover it.
        params.remove("key");
        String sign = Signer.sign(params, HeConfig.key);
        params.put("sign", sign);
    }

    public void checkLicence(final LicenceCallback licenceCallback) {
        // Preferences are read only when the in-memory copy is empty, so after the first load all
        // instances share the static value.
        if (TextUtils.isEmpty(licence)) {
            licence = PrefsHelper.getString(context, licenceKey);
            licenceTime = PrefsHelper.getLong(context, licenceTimeKey);
        }
        // a stored licence is reused for up to 15 days
        if (TextUtils.isEmpty(licence)
                || System.currentTimeMillis() - licenceTime > 15 * 24 * 60 * 60 * 1000) {

        } else {
            licenceCallback.onReady();
            return;
        }

        // Reached when there is no licence or it is older than 15 days, i.e. more than
        // 1,296,000,000 ms; that int product fits without overflow.
        String deviceId = DeviceInfo.getDeviceId(context);
        String androidId = DeviceInfo.getAndroidId(context);
        String sim = DeviceInfo.getSim();
        String wifiMac = DeviceInfo.getWifiMac(context);
        String other = DeviceInfo.getOther(context);

        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("androidId", androidId);
        params.put("sim", sim);
        params.put("wifiMac", wifiMac);
        params.put("other", other);

        signParams(params);

        // A failed licence request is not surfaced; onReady still runs, so the caller's request
        // proceeds.
        WeatherClient.getInstance().postForString(licenceUrl, params, new StringCallback() {

            @Override
            public void onError(Throwable ex) {
                if (licenceCallback != null) {
                    licenceCallback.onReady();
                }
            }

            @Override
            public void onSuccess(String result) {

                try {
                    Gson gson = new Gson();
                    Licence licenceBean = gson.fromJson(result, Licence.class);
                    if (licenceBean == null) {
                        licenceBean = new Licence();
                    }
                    String licenceTimeString = "";
                    Date date = null;
                    if (Code.OK.getCode().equals(licenceBean.getStatus())) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                        licenceTimeString = licenceBean.getTime();
                        // Parsing uses the device's default time zone; a malformed or null time
                        // throws, and the exception is swallowed below, leaving the cached licence
                        // unchanged.
                        date = format.parse(licenceTimeString);
                        String licence = licenceBean.getLicence();
                        // An empty licence is not stored, so the next call tries again.
                        if (!TextUtils.isEmpty(licence)) {
                            PrefsHelper.putString(context, licenceKey, licence);
                            PrefsHelper.putLong(context, licenceTimeKey, date.getTime());
                            setLicence(licence);
                            setLicenceTime(date.getTime());
                        }
                    }
                } catch (Exception e) {
                }

                if (licenceCallback != null) {
                    licenceCallback.onReady();
                }
            }
        });

    }

    public static long setLicenceTime(long time) {
        return licenceTime = time;
    }

    public static String setLicence(String licence) {
        return BaseRepository.licence = licence;
    }

}
