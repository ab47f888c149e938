/*
 * Checks the weather push from the program's start to a StandInBand on one weather server that
 * answers for every provider the app calls. Setup points each client at that server, gives the
 * Geocoder one address near the phone's fixed position, enables both location providers with that
 * position as last known, and brings a band into range. Each test then calls connect and reads the
 * band's weather bytes through bandWeather. The locale qualifier picks the provider: zh-rCN goes
 * to heWeather, en-rUS to the Yahoo forecast. Further tests cover a cache that is still fresh and
 * a failing server.
 */
package app.findphone;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import app.bluetooth.manager.BTBluetoothManager;
import app.weather.network.WeatherApiClient;
import data.store.AppSettings;

import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.fentevia.funkeep.main.StartExample;
import com.link.funfittest.R;

import host.band.StandInBand;
import host.weather.StandInWeatherServer;

import interfaces.heweather.com.interfacesmodule.request.BaseRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Locale;

/**
 * The weather from the program's start: the phone's position from the location service, the
 * city from the Geocoder, the stand-in weather hosts, and the push (0x2B) to the stand-in band,
 * which announces weather in its function bits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class, shadows = {CityGeocoder.class, GpsStatusLocationManager.class})
public class WeatherPushTest {
    private StandInWeatherServer server;
    private StandInBand band;
    private LocationManager locations;

    @Before
    public void start() throws Exception {
        // Every client's base URL is redirected to this server before the app starts, so no
        // request leaves the test.
        server = new StandInWeatherServer();
        server.consumerSecret = App.instance.getString(R.string.api_yahoo_consumer_secret);
        WeatherLocator.heWeatherUrl = server.heWeatherUrl();
        BaseRepository.licenceUrl = server.licenceUrl();
        WeatherApiClient.baseUrl = server.yahooUrl();
        // The low/high pairs given to day() here, 8/20 and 7/18, reappear in both expected band
        // strings.
        server.place("Dongcheng", 39.91, 116.40).now(101, 26, 14, 4, 74).day(100, 26, 8, 20).day(305, 11, 7, 18);
        Address address = new Address(Locale.getDefault());
        address.setLatitude(39.91);
        address.setLongitude(116.40);
        address.setLocality("Dongcheng");
        // The address list is static, so it is reset here.
        CityGeocoder.addresses.clear();
        CityGeocoder.addresses.add(address);
        shadowOf(App.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = App.instance.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // A last-known GPS fix is present from the start, before any update is simulated.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, position());
        // A new band per test, only brought into range here; binding waits for connect.
        band = new StandInBand(App.instance, "FunBand B7", "C4:7C:8D:6A:11:22");
        band.functionConfig |= 0x20;
        band.comeIntoRange();
    }

    @After
    public void stop() {
        // Stops the server so the next test's server starts fresh.
        server.stop();
    }

    /** The phone's position (WGS-84), in Dongcheng. */
    private static Location position() {
        // A little off the geocoder's address but well within its 1-degree radius; the time is
        // now, so the fix is current.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.9087);
        location.setLongitude(116.3975);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Starts the program and binds the band as the connect screen does, until its settings sync ends. */
    private void connect() {
        StartExample.launch();
        BTBluetoothManager.getInstance().connect(band.address);
        // 0x2D on the band marks the end of the settings sync, after which the weather push can be
        // awaited.
        assertTrue(runUntil(() -> AppSettings.getInstance().deviceBound && band.commands.contains(0x2D), Duration.ofSeconds(60)));
    }

    /** The band's weather: place name, then per day code, air/visibility, temperature, low, high. */
    private String bandWeather() {
        byte[] w = band.weather;
        if (w == null) {
            return "";
        }
        // w[0] is the byte length of the UTF-8 name, which follows it directly; a missing push
        // reads as "" so polls compare false.
        StringBuilder out = new StringBuilder(new String(w, 1, w[0], StandardCharsets.UTF_8)).append(':');
        // Day records start just after the day count at w[0]+1 and take 6 bytes each. The array
        // {4,'O','s','l','o',1,3,30,0,5,1,9} used below yields "Oslo: 3 30 5 1 9,", the comma
        // following only the first day.
        for (int at = w[0] + 2, day = 0; day < w[w[0] + 1]; day++, at += 6) {
            // The single bytes are signed, so negative temperatures print as such, while the
            // two-byte field is read unsigned little-endian: 30,0 gives 30.
            out.append(' ').append(w[at]).append(' ').append((w[at + 1] & 0xFF) | (w[at + 2] & 0xFF) << 8)
                    .append(' ').append(w[at + 3]).append(' ').append(w[at + 4]).append(' ').append(w[at + 5]).append(day == 0 ? "," : "");
        }
        return out.toString();
    }

    private static File cache(String name) {
        // Cache files the app writes in its files directory.
        return new File(App.instance.getFilesDir(), name);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void heWeatherAndAirForThePositionArePushedInChina() {
        connect();
        // the weather asks the location service for a position, besides the app's own listener
        assertTrue(runUntil(() -> shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size() == 2, Duration.ofSeconds(60)));
        // Delivering a fix is what lets the weather request go out in this case.
        shadowOf(locations).simulateLocation(position());
        assertTrue(runUntil(() -> bandWeather().equals("Dongcheng: 3 74 14 8 20, 7 74 14 7 18"), Duration.ofSeconds(60)));
        AppSettings settings = AppSettings.getInstance();
        assertEquals("Dongcheng", settings.locationCity);
        assertEquals(39.910, Double.parseDouble(settings.location[0]), 0.001); // GCJ-02
        assertTrue(cache("heWeather.txt").length() > 0);
        // The weather timestamp was set during this run, within the last minute.
        assertTrue(System.currentTimeMillis() - settings.weatherTimestamp < 60_000);
        // the licence endpoint refused each time, and the weather went through anyway
        assertTrue(server.requests.indexOf("/sdk/authorize") < server.requests.indexOf("/s6/sdk/weather"));
        assertEquals(null, interfaces.heweather.com.interfacesmodule.util.PrefsHelper.getString(App.instance, "he_l"));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void yahooForecastForThePositionIsPushedElsewhere() {
        connect();
        // No update is simulated here; the push has to come from what setup provided.
        assertTrue(runUntil(() -> bandWeather().equals("Dongcheng: 3 100 14 8 20, 9 100 14 7 18"), Duration.ofSeconds(60)));
        assertTrue(cache("YahooWeather.txt").length() > 0);
        // The heWeather endpoint is never asked outside China.
        assertFalse(server.requests.contains("/s6/sdk/weather"));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void aCacheYoungerThanThreeHoursIsPushedWithoutARequest() {
        WeatherLocator.getInstance().saveToFile("{\"location\":{\"city\":\"Oslo\"},\"current_observation\":{\"condition\":"
                + "{\"temperature\":-3},\"atmosphere\":{\"visibility\":0.5}},\"forecasts\":[{\"code\":16,\"high\":-1,\"low\":-6},"
                + "{\"code\":32,\"high\":1,\"low\":-4}]}", "YahooWeather.txt");
        // 170 minutes old, under the three-hour limit, so the file is used as it stands.
        AppSettings.getInstance().setWeatherTimestamp(System.currentTimeMillis() - Duration.ofMinutes(170).toMillis());
        connect();
        // a code the map does not know (32) goes to the band as 0
        assertTrue(runUntil(() -> bandWeather().equals("Dongcheng: 15 200 -3 -6 -1, 0 200 -3 -4 1"), Duration.ofSeconds(60)));
        // Not even the licence endpoint was asked.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void aServerErrorLeavesTheBandsWeatherAsItWas() {
        // A preset record in the layout bandWeather reads.
        byte[] before = {4, 'O', 's', 'l', 'o', 1, 3, 30, 0, 5, 1, 9};
        band.weather = before;
        server.failing = true;
        connect();
        // The forecast request was made and failed before the band is inspected.
        assertTrue(runUntil(() -> server.requests.contains("/forecastrss"), Duration.ofSeconds(60)));
        // A one-second wait with a condition that never holds, giving any late push time to
        // arrive.
        runUntil(() -> false, Duration.ofSeconds(1));
        assertArrayEquals(before, band.weather);
        // Nothing is cached from a failed answer.
        assertFalse(cache("YahooWeather.txt").exists());
    }
}
