/*
 * Reverse-geocodes the tracker's current location into a city name on whatever thread runs it,
 * then stores that city both in the tracker's settings and in shared preferences under
 * location_city. It reads tracker.location without locking, so it sees whichever value was last
 * assigned there.
 */
package app.findphone;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.fentevia.funkeep.main.App;

import app.location.SdkPrefs;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AddressFetcher implements Runnable {
    public final WeatherLocator tracker;
    public AddressFetcher(WeatherLocator tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        // The device locale is kept when its language is zh or its country is CN; anything else
        // falls back to English, so en_US uses English and zh_TW keeps zh_TW.
        Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            String country = locale.getCountry();
            if (!language.equals("zh") && !country.equals("CN")) {
                locale = Locale.ENGLISH;
            }
            Geocoder geocoder = new Geocoder(App.context, locale);
            try {
                if (tracker.location == null) {
                    return;
                }
                List<Address> addressList = geocoder.getFromLocation(
                        tracker.location.getLatitude(),
                        tracker.location.getLongitude(), 1);
                if (addressList == null || addressList.size() == 0) {
                    return;
                }
                String city = addressList.get(0).getLocality();
                Log.w(WeatherLocator.TAG, "fetchAddress: city = " + city);
                tracker.settings.locationCity = city;
                SdkPrefs.putString(App.context, "location_city", city);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }
}
