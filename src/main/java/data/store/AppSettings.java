/*
 * Mirrors the app's band, profile, goal, display, notification and weather settings from
 * SharedPreferences into public fields. The singleton constructor reads every key once, and each
 * setter writes its field and then the matching key, so field and stored value stay in step as
 * long as changes go through setters. Most values go through SdkPrefs helpers; the float distance
 * goal and the long weather timestamp go straight through SharedPreferences on
 * SdkPrefs.PREFS_NAME. Aliases near the end forward to these setters, and the function-config
 * helpers toggle single bits of bleFunctionConfig.
 */
package data.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.location.SdkPrefs;

import com.fentevia.funkeep.main.App;

public class AppSettings {

    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * loaded object.
     */
    public static volatile AppSettings instance;

    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    public AppSettings() {
        // Runs once per instance, so a value that other code writes to the preferences after this
        // is not seen in the fields. App.instance must already be set, because every read uses it
        // as the Context.
        deviceBound = SdkPrefs.getBooleanWithDefault(App.instance, "device_bind", false);
        deviceName = SdkPrefs.getString2(App.instance, "device_name", "");
        deviceAddress = SdkPrefs.getString2(App.instance, "device_address", "");
        deviceSupportHid = SdkPrefs.getBooleanWithDefault(App.instance, "device_support_hid", false);

        blePactVersion = SdkPrefs.getString2(App.instance, "ble_pact_version", "");
        // The key is spelled ble_firmwa_version both here and in setBleFirmwareVersion; both must
        // keep that spelling or saved versions stop loading.
        bleFirmwareVersion = SdkPrefs.getString2(App.instance, "ble_firmwa_version", "");
        bleUiVersion = SdkPrefs.getString2(App.instance, "ble_ui_version", "");
        bleSerialNumber = SdkPrefs.getIntDefault(App.instance, "ble_serial_number");
        bleFunctionConfig = SdkPrefs.getIntDefault(App.instance, "ble_function_config");
        deviceFunction = SdkPrefs.getIntDefault(App.instance, "device_function");



        functionSerial = SdkPrefs.getString2(App.instance, "function_serial", "");
        functionSerial1 = SdkPrefs.getString2(App.instance, "function_serial1", "");

        // These two default to null rather than an empty string, so readers must handle null until
        // a value is saved.
        userPortraitPath = SdkPrefs.getString2(App.instance, "user_portrait_path", null);
        userName = SdkPrefs.getString2(App.instance, "user_name", null);
        userGender = SdkPrefs.getInt2(App.instance, "user_gender", 0);
        // Profile defaults when nothing is saved: gender 0, age 20, step size 69, height 170,
        // weight 60.
        userAge = SdkPrefs.getInt2(App.instance, "user_age", 20);
        userStepSize = SdkPrefs.getInt2(App.instance, "user_step_size", 69);
        userHeight = SdkPrefs.getInt2(App.instance, "user_height", 170);
        userWeight = SdkPrefs.getInt2(App.instance, "user_weight", 60);


        bleGoalStep = SdkPrefs.getInt2(App.instance, "ble_goal_step", 8000);
        // The float and long keys are read with getFloat and getLong on the same file SdkPrefs
        // uses, matching the editor writes in setBleGoalDistance and setWeatherTimestamp. A key
        // stored under another type would make these getters throw ClassCastException.
        SharedPreferences preferences = App.instance.getSharedPreferences(SdkPrefs.PREFS_NAME, Context.MODE_PRIVATE);

        bleGoalDistance = preferences.getFloat("ble_goal_dis", 5f);
        bleGoalCalories = SdkPrefs.getInt2(App.instance, "ble_goal_cal", 350);

        bleHourSystem = SdkPrefs.getBoolean2(App.instance, "ble_hour_system");
        // Metric defaults to true, while the hour-system and raise-hand flags use getBoolean2,
        // which takes no explicit default.
        bleMetricSystem = SdkPrefs.getBooleanWithDefault(App.instance, "ble_metric_system", true);
        bleRaiseHand = SdkPrefs.getBoolean2(App.instance, "ble_raise_hand");

        bleDeviceBattery = SdkPrefs.getInt2(App.instance, "ble_device_battery", 0);

        googleFitOpen = SdkPrefs.getBooleanWithDefault(App.instance, "googlefit_open", false);

        notifyState = SdkPrefs.getInt2(App.instance, "notify_state", 0);
        notifyOther = SdkPrefs.getBoolean2(App.instance, "notify_other");


        weatherTimestamp = preferences.getLong("weather_timestamp", 0);
        // Built as a two-element array, latitude first and then longitude, with each an empty
        // string when nothing has been saved.
        location = new String[]{SdkPrefs.getString2(App.instance, "location_lat", ""),
                SdkPrefs.getString2(App.instance, "location_lon", "")};
        locationCity = SdkPrefs.getString2(App.instance, "location_city", "");


    }


    /**
     * The fields are public. Assigning one directly changes only memory, and the stored value
     * comes back on the next launch, so use the setters to persist a change.
     */
    public boolean deviceBound;
    public String deviceName;
    public String deviceAddress;
    public boolean deviceSupportHid;

    public String blePactVersion;
    public String bleFirmwareVersion;
    public String bleUiVersion;
    public int bleSerialNumber;
    /**
     * Bit flags. setMetricSupported and setPageShowSupported change bits 0x200 and 0x8000 and keep
     * every other bit.
     */
    public int bleFunctionConfig;

    public int deviceFunction;

    public String functionSerial;
    public String functionSerial1;


    public String userPortraitPath;
    public String userName;
    public int userGender;
    public int userAge;
    public int userHeight;
    public int userWeight;
    public int userStepSize;

    public int bleGoalStep;
    public float bleGoalDistance;
    public int bleGoalCalories;
    public boolean bleHourSystem;
    public boolean bleMetricSystem;
    public boolean bleRaiseHand;
    public int bleDeviceBattery;

    public boolean googleFitOpen;

    public String[] location;
    public String locationCity;
    public long weatherTimestamp;

    public int notifyState;
    public boolean notifyOther;

    public boolean isDeviceBound() {
        return deviceBound;
    }

    /**
     * Each setter assigns the field first and then stores it under the same key the constructor
     * reads.
     */
    public void setDeviceBound(boolean deviceBound) {
        this.deviceBound = deviceBound;
        SdkPrefs.putBoolean(App.instance, "device_bind", deviceBound);
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
        SdkPrefs.putString(App.instance, "device_address", deviceAddress);
    }

    public boolean isDeviceSupportHid() {
        return deviceSupportHid;
    }

    public void setDeviceSupportHid(boolean deviceSupportHid) {
        this.deviceSupportHid = deviceSupportHid;
        SdkPrefs.putBoolean(App.instance, "device_support_hid", deviceSupportHid);
    }

    public void setDeviceName(String name) {
        this.deviceName = name;
        SdkPrefs.putString(App.instance, "device_name", deviceName);
    }

    public String getBlePactVersion() {
        return blePactVersion;
    }

    public void setBlePactVersion(String blePactVersion) {
        this.blePactVersion = blePactVersion;
        SdkPrefs.putString(App.instance, "ble_pact_version", blePactVersion);
    }

    public void setBleFirmwareVersion(String bleFirmwareVersion) {
        this.bleFirmwareVersion = bleFirmwareVersion;
        SdkPrefs.putString(App.instance, "ble_firmwa_version", bleFirmwareVersion);
    }

    public void setBleUiVersion(String bleUiVersion) {
        this.bleUiVersion = bleUiVersion;
        SdkPrefs.putString(App.instance, "ble_ui_version", bleUiVersion);
    }

    public String getFunctionSerial1() {
        return functionSerial1;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
        SdkPrefs.putInt(App.instance, "user_gender", userGender);
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
        SdkPrefs.putInt(App.instance, "user_age", userAge);
    }

    public void setUserHeight(int userHeight) {
        this.userHeight = userHeight;
        SdkPrefs.putInt(App.instance, "user_height", userHeight);
    }

    public void setUserWeight(int userWeight) {
        this.userWeight = userWeight;
        SdkPrefs.putInt(App.instance, "user_weight", userWeight);
    }

    public void setBleGoalStep(int goalStep) {
        this.bleGoalStep = goalStep;
        SdkPrefs.putInt(App.instance, "ble_goal_step", goalStep);
    }

    public void setBleGoalDistance(float bleGoalDistance) {
        this.bleGoalDistance = bleGoalDistance;
        SharedPreferences settings = App.instance.getSharedPreferences(SdkPrefs.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat("ble_goal_dis", bleGoalDistance);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

    public void setBleGoalCalories(int bleGoalCalories) {
        this.bleGoalCalories = bleGoalCalories;
        SdkPrefs.putInt(App.instance, "ble_goal_cal", bleGoalCalories);
    }

    public void setBleSerialNumber(int bleSerialNumber) {
        this.bleSerialNumber = bleSerialNumber;
        SdkPrefs.putInt(App.instance, "ble_serial_number", bleSerialNumber);
    }

    public boolean isBleHourSystem() {
        return bleHourSystem;
    }

    public void setBleHourSystem(boolean bleHourSystem) {
        this.bleHourSystem = bleHourSystem;
        SdkPrefs.putBoolean(App.instance, "ble_hour_system", bleHourSystem);
    }

    public boolean isBleRaiseHand() {
        return bleRaiseHand;
    }

    public void setBleRaiseHand(boolean bleRaiseHand) {
        this.bleRaiseHand = bleRaiseHand;
        SdkPrefs.putBoolean(App.instance, "ble_raise_hand", bleRaiseHand);
    }

    public void setBleMetricSystem(boolean bleMetricSystem) {
        this.bleMetricSystem = bleMetricSystem;
        SdkPrefs.putBoolean(App.instance, "ble_metric_system", bleMetricSystem);
    }

    public void setBleDeviceBattery(int bleDeviceBattery) {
        this.bleDeviceBattery = bleDeviceBattery;
        SdkPrefs.putInt(App.instance, "ble_device_battery", bleDeviceBattery);
    }

    public boolean isGoogleFitOpen() {
        return googleFitOpen;
    }

    public void setGoogleFitOpen(boolean googleFitOpen) {
        this.googleFitOpen = googleFitOpen;
        SdkPrefs.putBoolean(App.instance, "googlefit_open", googleFitOpen);
    }

    public void setLocation(String[] location) {
        this.location = location;
        // Only a latitude and longitude pair is persisted. An array of any other length is kept in
        // memory only and is lost on the next launch, when the constructor rebuilds the array from
        // the stored pair.
        if (location.length == 2) {
            SdkPrefs.putString(App.instance, "location_lat", location[0]);
            SdkPrefs.putString(App.instance, "location_lon", location[1]);
        }
    }

    public void setNotifyState(int notifyState) {
        this.notifyState = notifyState;
        SdkPrefs.putInt(App.instance, "notify_state", notifyState);
    }

    public void setWeatherTimestamp(long reportTime) {
        this.weatherTimestamp = reportTime;
        SharedPreferences settings = App.instance.getSharedPreferences(SdkPrefs.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("weather_timestamp", reportTime);
        // Stored as a long under weather_timestamp, which the constructor reads back with getLong.
        editor.commit();
    }

    // The setters and getters above under the names the device, goal, mine and notification
    // screens and the band replies use.

    public void setBound(boolean deviceBound) {
        setDeviceBound(deviceBound);
    }

    public void setBattery(int bleDeviceBattery) {
        setBleDeviceBattery(bleDeviceBattery);
    }

    public void setBleUiVersion(int bleUiVersion) {
        // Overload for an int version that stores its decimal text, so 12 is saved as "12" under
        // ble_ui_version.
        setBleUiVersion(String.valueOf(bleUiVersion));
    }

    public void setStepGoal(int goalStep) {
        setBleGoalStep(goalStep);
    }

    public void setDistanceGoal(float bleGoalDistance) {
        setBleGoalDistance(bleGoalDistance);
    }

    public void setCalorieGoal(int bleGoalCalories) {
        setBleGoalCalories(bleGoalCalories);
    }

    public boolean isHourSystem() {
        return isBleHourSystem();
    }

    public boolean isRaiseHand() {
        return isBleRaiseHand();
    }

    public void setGoogleFit(boolean googleFitOpen) {
        setGoogleFitOpen(googleFitOpen);
    }

    public void saveFunctionBits(int notifyState) {
        setNotifyState(notifyState);
    }

    // What the device tab forgets of the band on a reset or an offline unbind: the rows its
    // function config shows (bit 0x200 the unit setting, bit 0x8000 clear the band pages) and
    // the device type the bind reply gave.

    public void setMetricSupported(boolean supported) {
        // Sets or clears bit 0x200 and persists the result. Example: config 0x0001 with true gives
        // 0x0201, and 0x0201 with false gives 0x0001.
        setBleFunctionConfig(supported ? bleFunctionConfig | 0x200 : bleFunctionConfig & ~0x200);
    }

    public void setPageShowSupported(boolean supported) {
        // The sense is inverted: support clears bit 0x8000 and no support sets it. Example: 0x8200
        // with true gives 0x0200, and 0x0200 with false gives 0x8200.
        setBleFunctionConfig(supported ? bleFunctionConfig & ~0x8000 : bleFunctionConfig | 0x8000);
    }

    public void setBleFunctionConfig(int config) {
        // Replaces the whole config. The two helpers above build on the current field, so it must
        // already hold the loaded or last saved value.
        bleFunctionConfig = config;
        SdkPrefs.putInt(App.instance, "ble_function_config", config);
    }

    public void setDeviceType(int type) {
        // The device type shares the ble_serial_number key and the bleSerialNumber field, so
        // setting either one overwrites the other.
        setBleSerialNumber(type);
    }
}
