/*
 * Turns replies and pushed records from a Bluetooth wearable into stored settings, database rows,
 * listener notifications and phone-side actions such as ringing, camera control and call ending.
 * MainService owns the handler, and initServices pulls the bind operator, command manager,
 * settings, database and other collaborators from it. onReceiveData is the single entry point.
 * First it advances the bind operator's task queue when a reply matches a queued command, then it
 * dispatches on the command id. Daily health records (steps, sleep, heart rate, pressure, oxygen)
 * go to synchronized parse methods that upsert ObjectBox rows keyed by date, device address and
 * timestamp. Those methods notify registered DataListeners only when the record's date is today.
 */
package app.device.main.bind;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import app.bluetooth.util.ByteUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.device.data.AlarmClockReturn;
import app.device.data.BatteryReturn;
import app.device.data.BindResponse;
import app.device.data.DisturbReturn;
import app.device.data.FunctionReturn;
import app.device.data.HRDetectReturn;
import app.device.data.HeartRatesReturn;
import app.device.data.OxygensReturn;
import app.device.data.PressuresReturn;
import app.device.data.ResponseState;
import app.device.data.SedentaryReturn;
import app.device.data.SleepsReturn;
import app.device.data.SportHeartRateReturn;
import app.device.data.SportReturn;
import app.device.data.SportSpeedReturn;
import app.device.data.StepsReturn;
import app.device.data.UserReturn;
import app.device.data.VersionReturn;
import app.bluetooth.manager.BluetoothCallback;
import app.bluetooth.manager.SendCommandManager;
import app.device.bind.DeviceBindOperator;
import app.device.bind.PhoneNotificationHandler;
import app.device.bind.ResetFlagTask;
import app.data.entity.HeartRateInfo;
import app.data.entity.OxygenInfo;
import app.data.entity.PressureInfo;
import app.data.entity.RemindInfo;
import app.data.entity.SleepInfo;
import app.data.entity.StepsInfo;
import data.store.AppSettings;
import data.store.DatabaseManager;
import app.executor.ExecutorHolder;
import app.findphone.CompletionListener;
import app.findphone.ErrorListener;
import app.findphone.RingManager;
import app.util.CalendarUtils;
import app.listener.DataListener;
import data.manager.BleMessenger;
import data.manager.StateObserverManager;
import app.location.DateUtils;
import app.util.StringUtils;
import app.location.SdkPrefs;
import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.SportHeartRate;
import com.fentevia.data.bean.SportSpeed;
import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.function.camera.CameraActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.service.MainService;
import io.objectbox.query.QueryBuilder;
import io.objectbox.Box;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Receives device traffic through the BluetoothCallback interface. onReceiveData itself is not
 * synchronized; only the daily-record parsers lock on this instance, so two of them never write at
 * the same time.
 */
public class ProtocolHandler implements BluetoothCallback {
    /**
     * These collaborators are assigned in initServices, and the callback code dereferences them
     * without null checks, so initServices must run before any data arrives.
     */
    public DeviceBindOperator protocol;
    public SendCommandManager transport;
    public AppSettings deviceInfo;
    public DatabaseManager database;
    public PhoneNotificationHandler syncTimer;
    public StateObserverManager listenerHolder;
    public MainService service;

    /**
     * Only keeps the owning service. The collaborators are fetched later in initServices, so the
     * service's managers do not need to exist when this object is built.
     */
    public ProtocolHandler(MainService ctx) {
        service = ctx;
    }

    /**
     * Reads the bind operator, command manager, connection handler and singletons into the public
     * fields. It must be called once the service's getters return their managers and before the
     * first onReceiveData call.
     */
    public void initServices() {
        protocol = service.getStateManager();
        transport = service.getCommandManager();
        deviceInfo = AppSettings.getInstance();
        database = DatabaseManager.getInstance();
        syncTimer = service.getConnectListener();
        listenerHolder = StateObserverManager.getInstance();
    }

    /**
     * Upserts blood-oxygen samples for one day. Each nonzero sample is matched to an existing row
     * by date, device address and timestamp, or else a new row is made. Every field is then
     * overwritten and the batch is saved with a single put. Non-OxygensReturn input is ignored.
     */
    public final void parseOxygens(Object oxygens) {
        synchronized (this) {
            if (oxygens instanceof OxygensReturn) {
                Box<Oxygen> oxygenBox = database.getOxygenBox();
                OxygensReturn oxygensReturn = (OxygensReturn) oxygens;
                Log.d("ReceiveDataParse", "oxygensReturn: oxygensReturn = " + oxygensReturn.toString());
                // The record carries its year as an offset from 2000, so 2000 is added before the
                // date key is built.
                int year = oxygensReturn.year + 2000;
                int month = oxygensReturn.month;
                int day = oxygensReturn.day;
                // The formatted date string is the key used in every row query and in the
                // comparison with today's date below, so both must come from the same
                // CalendarUtils formatting.
                String dateKey = CalendarUtils.formatDate(CalendarUtils.getDate(year, month, day));
                int dayOfWeek = CalendarUtils.getWeekOfYear(dateKey);
                String bleAddress = deviceInfo.deviceAddress;
                ArrayList<OxygensReturn.Oxygen2> oxygen2s = oxygensReturn.oxygenList;
                int oxygen2Size = oxygen2s.size();
                ArrayList<Oxygen> oxygens2 = new ArrayList<>();
                for (int i = 0; i < oxygen2Size; i++) {
                    OxygensReturn.Oxygen2 oxygen2 = oxygen2s.get(i);
                    Log.d("ReceiveDataParse", "oxygensReturn: oxygen = " + oxygen2.toString());
                    int timestamp = oxygen2.timestamp;
                    // Entries with a zero timestamp or zero value are skipped entirely, so they
                    // neither create nor overwrite a stored row.
                    if (timestamp != 0 && oxygen2.value != 0) {
                        Oxygen oxygen = null;
                        // A fresh query builder is taken for each sample because the three equal
                        // conditions are added to it, and reusing one builder would pile up
                        // conditions from earlier samples.
                        QueryBuilder<Oxygen> oxygenQuery = database.getOxygenQuery();
                        oxygenQuery.equal(OxygenInfo.DATE, dateKey);
                        oxygenQuery.equal(OxygenInfo.BLE_ADDRESS, bleAddress);
                        oxygenQuery.equal(OxygenInfo.TIMESTAMP, timestamp);
                        oxygen = oxygenQuery.build().findFirst();
                        if (oxygen == null) {
                            oxygen = new Oxygen();
                        }
                        // Uploaded is reset to false even on an existing row, so a sample the
                        // device resends is queued for upload again with its new value.
                        oxygen.setUploaded(false);
                        oxygen.setBleAddress(bleAddress);
                        oxygen.setDate(dateKey);
                        oxygen.setYear(year);
                        oxygen.setMonth(month);
                        oxygen.setDay(day);
                        oxygen.setWeek(dayOfWeek);
                        oxygen.setTimestamp(oxygen2.timestamp);
                        oxygen.setValue(oxygen2.value);
                        oxygens2.add(oxygen);
                    }
                }
                // For a row already in the box, put writes it back over that row, so repeated
                // syncs of the same day update in place instead of adding rows.
                if (!oxygens2.isEmpty()) {
                    oxygenBox.put(oxygens2);
                    // Listeners hear only about today's data, and only the last sample in list
                    // order is passed. If a whole record had every entry filtered out, nobody is
                    // notified.
                    if (CalendarUtils.getToday().equals(dateKey)) {
                        Oxygen oxygen = oxygens2.get(oxygens2.size() - 1);
                        ArrayList<DataListener> listeners = listenerHolder.listeners;
                        if (listeners != null && !listeners.isEmpty()) {
                            for (DataListener dataListener : listenerHolder.listeners) {
                                dataListener.onDataChanged(oxygen);
                            }
                        }
                    }
                }
                Log.d("ReceiveDataParse", "oxygensReturn----------------");
            }
        }
    }

    /**
     * Upserts blood-pressure samples for one day in the same way as the oxygen parser. The same
     * date, address and timestamp match selects an existing row, and both the low and high values
     * are written.
     */
    public final void parsePressures(Object pressures) {
        synchronized (this) {
            if (pressures instanceof PressuresReturn) {
                Box<Pressure> pressureBox = database.getPressureBox();
                PressuresReturn pressuresReturn = (PressuresReturn) pressures;
                Log.d("ReceiveDataParse", "pressuresReturn: pressuresReturn = " + pressuresReturn.toString());
                int year = pressuresReturn.year + 2000;
                int month = pressuresReturn.month;
                int day = pressuresReturn.day;
                String dateKey = CalendarUtils.formatDate(CalendarUtils.getDate(year, month, day));
                int dayOfWeek = CalendarUtils.getWeekOfYear(dateKey);
                String bleAddress = deviceInfo.deviceAddress;
                ArrayList<PressuresReturn.Pressure2> pressure2s = pressuresReturn.pressureList;
                int pressure2Size = pressure2s.size();
                ArrayList<Pressure> pressures2 = new ArrayList<>();
                for (int i = 0; i < pressure2Size; i++) {
                    PressuresReturn.Pressure2 pressure2 = pressure2s.get(i);
                    Log.d("ReceiveDataParse", "pressuresReturn: pressure = " + pressure2.toString());
                    int timestamp = pressure2.timestamp;
                    // A sample is kept only when its timestamp and both pressure values are
                    // nonzero. For example, low 80 with high 0 is dropped.
                    if (timestamp != 0 && pressure2.lowValue != 0 && pressure2.highValue != 0) {
                        Pressure pressure = null;
                        QueryBuilder<Pressure> pressureQuery = database.getPressureQuery();
                        pressureQuery.equal(PressureInfo.DATE, dateKey);
                        pressureQuery.equal(PressureInfo.BLE_ADDRESS, bleAddress);
                        pressureQuery.equal(PressureInfo.TIMESTAMP, timestamp);
                        pressure = pressureQuery.build().findFirst();
                        if (pressure == null) {
                            pressure = new Pressure();
                        }
                        pressure.setUploaded(false);
                        pressure.setBleAddress(bleAddress);
                        pressure.setDate(dateKey);
                        pressure.setYear(year);
                        pressure.setMonth(month);
                        pressure.setDay(day);
                        pressure.setWeek(dayOfWeek);
                        pressure.setTimestamp(pressure2.timestamp);
                        pressure.setLowValue(pressure2.lowValue);
                        pressure.setHighValue(pressure2.highValue);
                        pressures2.add(pressure);
                    }
                }
                if (!pressures2.isEmpty()) {
                    pressureBox.put(pressures2);
                    // As with the other daily parsers, only a record dated today reaches
                    // listeners, and they receive the last kept sample.
                    if (CalendarUtils.getToday().equals(dateKey)) {
                        Pressure pressure = pressures2.get(pressures2.size() - 1);
                        ArrayList<DataListener> listeners = listenerHolder.listeners;
                        if (listeners != null && !listeners.isEmpty()) {
                            for (DataListener dataListener : listenerHolder.listeners) {
                                dataListener.onDataChanged(pressure);
                            }
                        }
                    }
                }
                Log.d("ReceiveDataParse", "pressuresReturn ----------------");
            }
        }
    }

    /**
     * Upserts heart-rate samples for one day, matching rows on date, device address and timestamp.
     * Unlike oxygen and pressure, it also copies each sample's label onto the row.
     */
    public final void parseHeartRates(Object hrs) {
        synchronized (this) {
            if (hrs instanceof HeartRatesReturn) {
                Box<HeartRate> heartRateBox = database.getHeartRateBox();
                HeartRatesReturn hrsReturn = (HeartRatesReturn) hrs;
                Log.d("ReceiveDataParse", "hrsReturn: heartRatesReturn = " + hrsReturn.toString());
                int year = hrsReturn.year + 2000;
                int month = hrsReturn.month;
                int day = hrsReturn.day;
                String dateKey = CalendarUtils.formatDate(CalendarUtils.getDate(year, month, day));
                int dayOfWeek = CalendarUtils.getWeekOfYear(dateKey);
                String bleAddress = deviceInfo.deviceAddress;
                ArrayList<HeartRatesReturn.HeartRate2> hr2s = hrsReturn.heartRateList;
                int hr2Size = hr2s.size();
                ArrayList<HeartRate> hRs = new ArrayList<>();
                for (int i = 0; i < hr2Size; i++) {
                    HeartRatesReturn.HeartRate2 hr2 = hr2s.get(i);
                    Log.d("ReceiveDataParse", "hrsReturn: heartRate = " + hr2.toString());
                    int timestamp = hr2.timestamp;
                    // A zero timestamp or a zero value drops the sample before any database query
                    // is made.
                    if (timestamp != 0 && hr2.value != 0) {
                        QueryBuilder<HeartRate> hrQuery = database.getHeartRateQuery();
                        hrQuery.equal(HeartRateInfo.DATE, dateKey);
                        hrQuery.equal(HeartRateInfo.BLE_ADDRESS, bleAddress);
                        hrQuery.equal(HeartRateInfo.TIMESTAMP, timestamp);
                        HeartRate hr = hrQuery.build().findFirst();
                        if (hr == null) {
                            hr = new HeartRate();
                        }
                        hr.setUploaded(false);
                        hr.setBleAddress(bleAddress);
                        hr.setDate(dateKey);
                        hr.setYear(year);
                        hr.setMonth(month);
                        hr.setDay(day);
                        hr.setWeek(dayOfWeek);
                        hr.setTimestamp(hr2.timestamp);
                        hr.setValue(hr2.value);
                        hr.setLabel(hr2.label);
                        hRs.add(hr);
                    }
                }
                // All kept samples are written in one put, and today's last sample is sent to
                // listeners.
                if (!hRs.isEmpty()) {
                    heartRateBox.put(hRs);
                    if (CalendarUtils.getToday().equals(dateKey)) {
                        HeartRate hr = hRs.get(hRs.size() - 1);
                        ArrayList<DataListener> listeners = listenerHolder.listeners;
                        if (listeners != null && !listeners.isEmpty()) {
                            for (DataListener dataListener : listenerHolder.listeners) {
                                dataListener.onDataChanged(hr);
                            }
                        }
                    }
                }
                Log.d("ReceiveDataParse", "hrsReturn ----------------");
            }
        }
    }

    /**
     * Stores one day's sleep entries, but only the first time that day is seen for this device
     * address. It checks for any existing sleep row with the same date and address and returns at
     * once if one is found. So a later, longer sleep record for the same day is never merged in.
     */
    public final synchronized void parseSleeps(Object sleeps) {
        if (sleeps instanceof SleepsReturn) {
            Box<Sleep> sleepBox = database.getSleepBox();
            SleepsReturn sleepsReturn = (SleepsReturn) sleeps;
            Log.d("ReceiveDataParse", "sleepsReturn: sleepsReturn = " + sleepsReturn.toString());
            int year = sleepsReturn.year + 2000;
            int month = sleepsReturn.month;
            int day = sleepsReturn.day;
            String dateKey = CalendarUtils.formatDate(CalendarUtils.getDate(year, month, day));
            String bleAddress = deviceInfo.deviceAddress;
            QueryBuilder<Sleep> sleepQuery = database.getSleepQuery();
            sleepQuery.equal(SleepInfo.date, dateKey);
            sleepQuery.equal(SleepInfo.bleAddress, bleAddress);
            Sleep sleep0 = sleepQuery.build().findFirst();
            // Sleep of this day is already stored
            if (sleep0 != null) {
                return;
            }
            // The week value is computed only after the duplicate check, since a day that is
            // already stored needs no further work.
            int dayOfWeek = CalendarUtils.getWeekOfYear(dateKey);
            ArrayList<SleepsReturn.Sleep2> sleep2s = sleepsReturn.sleepList;
            int sleep2Size = sleep2s.size();
            ArrayList<Sleep> sleeps2 = new ArrayList<>();
            for (int i = 0; i < sleep2Size; i++) {
                SleepsReturn.Sleep2 sleep2 = sleep2s.get(i);
                Log.d("ReceiveDataParse", "sleepsReturn: sleep = " + sleep2.toString());
                // Only a zero timestamp drops an entry. There is no value check here, because each
                // entry stores a mode and label instead of a measurement.
                if (sleep2.timestamp == 0) {
                    continue;
                }
                // New rows are always created here, never looked up per timestamp, because the
                // day-level check above already guarantees that no rows exist for this date and
                // address.
                Sleep sleep = new Sleep();
                sleep.setUploaded(false);
                sleep.setBleAddress(bleAddress);
                sleep.setDate(dateKey);
                sleep.setYear(year);
                sleep.setMonth(month);
                sleep.setDay(day);
                sleep.setWeek(dayOfWeek);
                sleep.setTimestamp(sleep2.timestamp);
                sleep.setMode(sleep2.mode);
                sleep.setLabel(sleep2.label);
                sleeps2.add(sleep);
            }
            // The kept entries are saved together, and listeners get the last one only when the
            // record is for today.
            if (!sleeps2.isEmpty()) {
                sleepBox.put(sleeps2);
                if (CalendarUtils.getToday().equals(dateKey)) {
                    Sleep sleep = sleeps2.get(sleeps2.size() - 1);
                    ArrayList<DataListener> listeners = listenerHolder.listeners;
                    if (listeners != null && !listeners.isEmpty()) {
                        for (DataListener dataListener : listenerHolder.listeners) {
                            dataListener.onDataChanged(sleep);
                        }
                    }
                }
            }
            Log.d("ReceiveDataParse", "sleepsReturn ----------------");
        }
    }

    /**
     * Stores per-entry step rows and one day-total row for a date. Entries are upserted by
     * address, date, timestamp and a false dayData flag. The record's last entry then fills a row
     * with dayData true, which is matched on address and date only. Both kinds of row share one
     * box, and the dayData flag keeps them apart.
     */
    public final void parseSteps(Object steps) {
        synchronized (this) {
            if (steps instanceof StepsReturn) {
                Box<Steps> stepBox = database.getStepsBox();
                StepsReturn stepsReturn = (StepsReturn) steps;
                Log.d("ReceiveDataParse", "stepsReturn: stepsReturn = " + stepsReturn.toString());
                int year = stepsReturn.year + 2000;
                int month = stepsReturn.month;
                int day = stepsReturn.day;
                String dateKey = CalendarUtils.formatDate(CalendarUtils.getDate(year, month, day));
                int dayOfWeek = CalendarUtils.getWeekOfYear(dateKey);
                String bleAddress = deviceInfo.deviceAddress;
                ArrayList<StepsReturn.Step> stepList = stepsReturn.stepList;
                int size = stepList.size();
                ArrayList<Steps> steps2 = new ArrayList<>();
                for (int pos = 0; pos < size; pos++) {
                    StepsReturn.Step step = stepList.get(pos);
                    Log.d("ReceiveDataParse", "stepsReturn: step = " + step.toString());
                    int timestamp = step.timestamp;
                    // An entry needs a nonzero timestamp and a nonzero step count to become a row.
                    if (timestamp != 0 && step.step != 0) {
                        Steps steps0 = null;
                        QueryBuilder<Steps> hourStepQuery = database.getStepsQuery();
                        hourStepQuery.equal(StepsInfo.bleAddress, bleAddress);
                        hourStepQuery.equal(StepsInfo.date, dateKey);
                        // Restricting to dayData false keeps an entry from matching the day-total
                        // row, which shares the same box and date.
                        hourStepQuery.equal(StepsInfo.dayData, false);
                        hourStepQuery.equal(StepsInfo.timestamp, timestamp);
                        steps0 = hourStepQuery.build().findFirst();
                        if (steps0 == null) {
                            steps0 = new Steps();
                        }
                        // Hour is the timestamp divided by 60 and rounded down. For example,
                        // timestamp 150 gives hour 2, and any timestamp from 1 to 59 gives hour 0.
                        int hour = timestamp < 60 ? 0 : (int) Math.floor(timestamp / 60.0F);
                        steps0.setUploaded(false);
                        steps0.setDayData(false);
                        steps0.setBleAddress(bleAddress);
                        steps0.setDate(dateKey);
                        steps0.setYear(year);
                        steps0.setMonth(month);
                        steps0.setDay(day);
                        steps0.setWeek(dayOfWeek);
                        steps0.setHour(hour);
                        steps0.setTimestamp(timestamp);
                        steps0.setMode(step.mode);
                        steps0.setStep(step.step);
                        steps0.setTime(step.time);
                        steps0.setDistance(step.distance);
                        steps0.setCalories(step.calories);
                        steps2.add(steps0);
                    }
                }
                // An empty list has no last entry to read, so the method stops before
                // stepList.get(size - 1) would fail.
                if (size == 0) {
                    return;
                }
                // The last entry carries the day total
                StepsReturn.Step lastStep = stepList.get(size - 1);
                // The entry rows collected above are written only in the final put, so a record
                // whose last entry has zero steps stores nothing at all and notifies nobody.
                if (lastStep.step == 0) {
                    return;
                }
                // No timestamp condition here, so each date and address holds at most one
                // day-total row, and it is overwritten on every sync.
                QueryBuilder<Steps> dayStepQuery = database.getStepsQuery();
                dayStepQuery.equal(StepsInfo.date, dateKey);
                dayStepQuery.equal(StepsInfo.bleAddress, bleAddress);
                dayStepQuery.equal(StepsInfo.dayData, true);
                Steps daySteps = dayStepQuery.build().findFirst();
                if (daySteps == null) {
                    daySteps = new Steps();
                }
                daySteps.setUploaded(false);
                daySteps.setDayData(true);
                daySteps.setBleAddress(bleAddress);
                daySteps.setDate(dateKey);
                daySteps.setYear(year);
                daySteps.setMonth(month);
                daySteps.setDay(day);
                daySteps.setWeek(dayOfWeek);
                daySteps.setMode(lastStep.mode);
                daySteps.setStep(lastStep.step);
                daySteps.setTime(lastStep.time);
                daySteps.setDistance(lastStep.distance);
                daySteps.setCalories(lastStep.calories);
                // The summary row is saved in the same put call as the hourly rows. Listeners
                // get the day total, not the last hourly entry.
                steps2.add(daySteps);
                stepBox.put(steps2);
                if (CalendarUtils.getToday().equals(dateKey)) {
                    ArrayList<DataListener> listeners = listenerHolder.listeners;
                    if (listeners != null && !listeners.isEmpty()) {
                        for (DataListener dataListener : listenerHolder.listeners) {
                            dataListener.onDataChanged(daySteps);
                        }
                    }
                }
                Log.d("ReceiveDataParse", "stepsReturn ----------------");
            }
        }
    }

    /**
     * Handles every decoded message from the device. The command id selects both whether a queued
     * task may advance and how the payload is interpreted. Payload types are checked with
     * instanceof before casting, except for command 33, which is cast straight to a byte array.
     */
    public void onReceiveData(byte commandId, Object message) {
        Log.e("ReceiveDataParse",
                StringUtils.newBuilder("onReceiveData: 返回type = ").append(ByteUtils.bytesToHex(new byte[]{commandId})).toString());
        // A reply to a queued command lets the next queued command run
        if (!protocol.taskQueue.isEmpty()) {
            // For these ids, the reply itself is taken as completion of the queued command, so the
            // bind operator starts the next one. Id -1 is handled in the else branch instead,
            // because it carries a ResponseState naming the command it answers.
            if (commandId != -1) {
                switch (commandId) {
                    case 0:
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                    case 8:
                    case 19:
                    case 21:
                    case 11:
                    case 12:
                    case 64:
                        protocol.runNextTask();
                        break;
                    // Command 33 advances the queue only when its first payload byte, read
                    // unsigned, equals 1. Any other first byte leaves the current task in place.
                    case 33:
                        byte[] bytes = (byte[]) message;
                        if ((bytes[0] & 0xFF) == 1) {
                            protocol.runNextTask();
                        }
                        break;
                    default:
                        break;
                }
            } else if (message instanceof ResponseState) {
                byte taskId = ((ResponseState) message).type;
                if (taskId == 2 || taskId == 22 || taskId == 45) {
                    protocol.runNextTask();
                }
            }
            // Runs whenever the queue is non-empty, including when the reply matched no queued
            // command, so any traffic during a queued exchange restarts this timer.
            protocol.startReconnectTimer();
        }

        // The second dispatch runs for every message, whether or not a task queue exists. It
        // stores settings, saves records or triggers phone actions based on the id.
        switch (commandId) {
            // Rings and vibrates the phone. Because commandId is a signed byte, the wire value
            // 0x80 arrives here as -128.
            case -128: {
                RingManager ringManager = RingManager.getInstance(App.context);
                // Any running ring is stopped before the player field is replaced with a new
                // player.
                ringManager.stopRingAndVib();
                Log.d("FindPhoneAndCall",
                        new StringBuilder().append("applyRingAndVib: ringToneEnabler:").append(true).append(", vibEnabler:")
                                .append(true).toString());
                // The alarm sound is opened from the ring manager's asset descriptor, using its
                // start offset and length, so only that slice of the file is played. Looping is
                // off, so playback ends after one pass and the completion listener then runs.
                ringManager.player = new MediaPlayer();
                try {
                    ringManager.player.setDataSource(ringManager.alarmFd.getFileDescriptor(),
                            ringManager.alarmFd.getStartOffset(), ringManager.alarmFd.getLength());
                    ringManager.player.setLooping(false);
                    ringManager.player.setOnCompletionListener(new CompletionListener(ringManager));
                    AudioManager audioManager = ringManager.audioManager;
                    // The same stream type 4 is used for the volume, the player's stream and the
                    // focus request, so the volume change applies to the sound being played.
                    // setStreamVolume must come before prepare and start so the first sound is
                    // heard at that level.
                    audioManager.setStreamVolume(4, 10, 0);
                    ringManager.player.setAudioStreamType(4);
                    ringManager.player.setOnErrorListener(new ErrorListener(ringManager));
                    ringManager.player.prepare();
                    audioManager.requestAudioFocus(ringManager.focusListener, 4, 2);
                    ringManager.player.start();
                } catch (IllegalStateException e) {
                    Log.e("FindPhoneAndCall", "Media Player IllegalStateException");
                    e.printStackTrace();
                } catch (IOException e) {
                    Log.e("FindPhoneAndCall", "Media Player IOException");
                    e.printStackTrace();
                }
                // Vibration starts after the try block, so it runs even when the player throws
                // during setup. A repeat index of 0 makes the pattern loop from its start until
                // the vibrator is cancelled.
                ringManager.vibrator = (Vibrator) App.context.getSystemService("vibrator");
                ringManager.vibrator.vibrate(RingManager.vibratePattern, 0);
                break;
            }
            // Remote camera control. Payload 1 broadcasts the take-picture action and 2 broadcasts
            // the finish action, both through the in-process LocalBroadcastManager. Zero and any
            // other value do nothing.
            case -127:
                if (message instanceof Integer) {
                    int option = (Integer) message;
                    if (option != 0) {
                        if (option == 1) {
                            LocalBroadcastManager.getInstance(App.context).sendBroadcast(new Intent(CameraActivity.takePicturesAction));
                        } else if (option == 2) {
                            LocalBroadcastManager.getInstance(App.context).sendBroadcast(new Intent(CameraActivity.finishAction));
                        }
                    }
                }
                break;
            case -125:
                if (message instanceof Integer && (Integer) message == 0) {
                    RingManager.getInstance(App.context).endCall();
                    PhoneNotificationHandler notificationHandler = this.syncTimer;
                    // The pending flag is set before the reset task is posted. It stays set for at
                    // least the 2000 ms before ResetFlagTask runs. Only a payload of 0 ends the
                    // call.
                    notificationHandler.callEndPending = true;
                    notificationHandler.handler.postDelayed(new ResetFlagTask(notificationHandler), 2000L);
                }
                break;
            // Each of these three ids carries a boolean setting that is written straight to
            // AppSettings.
            case 8:
                if (message instanceof Boolean) {
                    boolean bool = (Boolean) message;
                    deviceInfo.setBleRaiseHand(bool);
                }
                break;
            case 19:
                if (message instanceof Boolean) {
                    boolean bool = (Boolean) message;
                    deviceInfo.setBleMetricSystem(bool);
                }
                break;
            // The stored hour setting is the inverse of the payload. For example, a payload of
            // true stores false.
            case 21:
                if (message instanceof Boolean) {
                    boolean bool = (Boolean) message;
                    deviceInfo.setBleHourSystem(!bool);
                }
                break;
            // A payload of 0 starts a full data sync. The DataSyncTask runs on the shared sync
            // executor, so the database work it does is kept off this callback's thread.
            case 23:
                if (message instanceof Integer && (Integer) message == 0) {
                    ExecutorHolder executorHolder = ExecutorHolder.getInstance();
                    DataSyncTask task = new DataSyncTask(this);
                    executorHolder.syncExecutor.execute(task);
                }
                break;
            // The goal step count is stored as received, with no range check.
            case 64:
                if (message instanceof Integer) {
                    int goalStep = (Integer) message;
                    deviceInfo.setBleGoalStep(goalStep);
                }
                break;
            // Bind reply. State 0 records the protocol, firmware, serial and UI versions and the
            // function configuration, then confirms the bind. State 1 cancels it, and any other
            // state is ignored.
            case 97:
                if (message instanceof BindResponse) {
                    BindResponse bindReturn = (BindResponse) message;
                    int state = bindReturn.state;
                    if (state == 0) {
                        int functionConfig = bindReturn.functionConfig;
                        deviceInfo.setBlePactVersion(bindReturn.pactVersion);
                        deviceInfo.setBleFirmwareVersion(bindReturn.firmwareVersion);
                        deviceInfo.setBleSerialNumber(bindReturn.serialNumber);
                        // The function configuration is set on the in-memory settings and also
                        // saved to SdkPrefs under its own key, so the two copies stay equal.
                        deviceInfo.bleFunctionConfig = functionConfig;
                        SdkPrefs.putInt(App.context, "ble_function_config", functionConfig);
                        deviceInfo.setBleUiVersion(bindReturn.uiVersion);
                        protocol.confirmBind();
                        StringBuilder builder = StringUtils.newBuilder("BindResponse{state=");
                        builder.append(bindReturn.state);
                        builder.append(", pactVersion='");
                        StringUtils.appendField(builder, bindReturn.pactVersion, '\'', ", firmwaVersion='");
                        StringUtils.appendField(builder, bindReturn.firmwareVersion, '\'', ", platform=");
                        Log.d("ReceiveDataParse",
                                "bindReturn: bindResponse = " + builder.append(bindReturn.platform)
                                        .append(", serialNumber=").append(bindReturn.serialNumber)
                                        .append(", functionConfig=").append(bindReturn.functionConfig)
                                        .append(", uiVersion=").append(bindReturn.uiVersion).append('}').toString());
                        // When bit 0x200 of the function configuration is clear, the metric
                        // setting is forced to true. When the bit is set, the current metric
                        // setting is left unchanged.
                        if ((functionConfig & 0x200) == 0) {
                            deviceInfo.setBleMetricSystem(true);
                        }
                    } else if (state == 1) {
                        protocol.cancelBind();
                    }
                }
                break;
            // A successful generic response for command type 98 cancels the bind. A failed
            // response is only logged.
            case -1:
                if (message instanceof ResponseState) {
                    ResponseState responseState = (ResponseState) message;
                    if (responseState.state) {
                        Log.d("ReceiveDataParse",
                                StringUtils.newBuilder("responseStateReturn: 响应 ID = ")
                                        .append(ByteUtils.bytesToHex(new byte[]{responseState.type})).toString());
                        if (responseState.type == 98) {
                            protocol.cancelBind();
                        }
                    } else {
                        Log.d("ReceiveDataParse", "responseStateReturn: 响应状态错误");
                    }
                }
                break;
            // Copies the device's user profile into AppSettings. The step size is assigned to the
            // field directly and also saved to SdkPrefs, so it survives a restart.
            case 0:
                Log.d("ReceiveDataParse", "userInfoReturn: 返回用户数据");
                if (message instanceof UserReturn) {
                    UserReturn userInfoReturn = (UserReturn) message;
                    Log.d("ReceiveDataParse",
                            StringUtils.newBuilder("userInfoReturn: userReturn = ").append(userInfoReturn.toString()).toString());
                    deviceInfo.setUserGender(userInfoReturn.getSex());
                    deviceInfo.setUserAge(userInfoReturn.getAge());
                    int stepSize = deviceInfo.userStepSize = userInfoReturn.getStepSize();
                    SdkPrefs.putInt(App.context, "user_step_size", stepSize);
                    deviceInfo.setUserHeight(userInfoReturn.getHeight());
                    deviceInfo.setUserWeight(userInfoReturn.weight);
                }
                break;
            case 1:
                if (message instanceof Integer) {
                    int uiVersion = (Integer) message;
                    deviceInfo.setBleUiVersion(uiVersion);
                }
                break;
            // Replaces the stored alarm list. Rows of remind type 3 are removed and rebuilt from
            // the payload in its order. An empty list returns before the delete, so the old alarms
            // stay in place.
            case 3:
                if (message instanceof ArrayList) {
                    ArrayList<AlarmClockReturn> params = (ArrayList<AlarmClockReturn>) message;
                    if (!params.isEmpty()) {
                        Box<Remind> remindBox = database.getRemindBox();
                        QueryBuilder<Remind> remindQuery = database.getRemindQuery();
                        remindQuery.equal(RemindInfo.REMIND_TYPE, 3L);
                        remindBox.remove(remindQuery.build().find());
                        int alarmClockLength = params.size();
                        ArrayList<Remind> reminds = new ArrayList<>();
                        for (int i = 0; i < alarmClockLength; i++) {
                            AlarmClockReturn alarmClockReturn = params.get(i);
                            Log.d("ReceiveDataParse",
                                    StringUtils.newBuilder("alarmClockReturn:  alarmClock = ")
                                            .append(alarmClockReturn.toString()).toString());
                            Remind remind = new Remind();
                            remind.setType(3);
                            remind.setAlarmType(alarmClockReturn.getType());
                            remind.setEnabled(alarmClockReturn.isEnabled());
                            remind.setStartHour(alarmClockReturn.getHour());
                            remind.setStartMinute(alarmClockReturn.getMinute());
                            remind.setRepeat(alarmClockReturn.getRepeat());
                            reminds.add(remind);
                        }
                        remindBox.put(reminds);
                    }
                }
                break;
            // Sedentary reminder. Existing type 4 rows are removed first, so exactly one row of
            // this type exists after a valid reply. The reply's time value is stored as the
            // interval.
            case 4:
                if (message instanceof SedentaryReturn) {
                    Box<Remind> remindBox = database.getRemindBox();
                    QueryBuilder<Remind> remindQuery = database.getRemindQuery();
                    remindQuery.equal(RemindInfo.REMIND_TYPE, 4L);
                    remindBox.remove(remindQuery.build().find());
                    SedentaryReturn sedentaryReturn = (SedentaryReturn) message;
                    Remind remind = new Remind();
                    remind.setType(4);
                    remind.setEnabled(sedentaryReturn.isEnabled());
                    remind.setStartHour(sedentaryReturn.getStartHour());
                    remind.setStartMinute(sedentaryReturn.getStartMinute());
                    remind.setEndHour(sedentaryReturn.getEndHour());
                    remind.setEndMinute(sedentaryReturn.getEndMinute());
                    remind.setRepeat(sedentaryReturn.getRepeat());
                    remind.setInterval(sedentaryReturn.time);
                    remindBox.put(remind);
                }
                break;
            // Do-not-disturb window. Like the other reminders, it replaces all type 5 rows with
            // one row. There is no repeat or interval, so only the enabled flag and the start and
            // end times are set.
            case 5:
                if (message instanceof DisturbReturn) {
                    Box<Remind> remindBox = database.getRemindBox();
                    QueryBuilder<Remind> remindQuery = database.getRemindQuery();
                    remindQuery.equal(RemindInfo.REMIND_TYPE, 5L);
                    remindBox.remove(remindQuery.build().find());
                    DisturbReturn disturbReturn = (DisturbReturn) message;
                    Remind remind = new Remind();
                    remind.setType(5);
                    remind.setEnabled(disturbReturn.isEnabled());
                    remind.setStartHour(disturbReturn.getStartHour());
                    remind.setStartMinute(disturbReturn.getStartMinute());
                    remind.setEndHour(disturbReturn.getEndHour());
                    remind.setEndMinute(disturbReturn.getEndMinute());
                    remindBox.put(remind);
                }
                break;
            // Heart-rate detection setting, stored as a single type 11 reminder row that holds the
            // enabled flag and interval.
            case 11:
                if (message instanceof HRDetectReturn) {
                    Box<Remind> remindBox = database.getRemindBox();
                    QueryBuilder<Remind> remindQuery = database.getRemindQuery();
                    remindQuery.equal(RemindInfo.REMIND_TYPE, 11L);
                    remindBox.remove(remindQuery.build().find());
                    HRDetectReturn detectReturn = (HRDetectReturn) message;
                    Remind remind = new Remind();
                    remind.setType(11);
                    remind.setEnabled(detectReturn.isEnabled());
                    remind.setInterval(detectReturn.getInterval());
                    remindBox.put(remind);
                }
                break;
            // Stores the device function bitmask and a serial string in memory and in SdkPrefs.
            case 12:
                if (message instanceof FunctionReturn) {
                    FunctionReturn functionReturn = (FunctionReturn) message;
                    int function = functionReturn.function;
                    int serialLength = functionReturn.getSerialLength();
                    int[] serial = functionReturn.getSerial();
                    StringBuilder builder = new StringBuilder();
                    // Each serial number is followed by a dash. For example, serial values 1, 2
                    // and 3 with length 3 give "1-2-3-". A length of 0 gives an empty string.
                    for (int i = 0; i < serialLength; i++) {
                        builder.append(serial[i]).append("-");
                    }
                    String serialVersion = builder.toString();
                    deviceInfo.deviceFunction = function;
                    SdkPrefs.putInt(App.context, "device_function", function);
                    deviceInfo.functionSerial = serialVersion;
                    SdkPrefs.putString(App.context, "function_serial", serialVersion);
                    // The first serial string seen is kept as functionSerial1 and is never
                    // overwritten once set. It is written again only when the stored value is null
                    // or empty.
                    if (TextUtils.isEmpty(deviceInfo.getFunctionSerial1())) {
                        deviceInfo.functionSerial1 = serialVersion;
                        SdkPrefs.putString(App.context, "function_serial1", serialVersion);
                    }
                }
                break;
            // Command 33's payload matters only for advancing the task queue above, so nothing
            // else is done with it here.
            case 33: {
                byte[] bytes = (byte[]) message;
                break;
            }
            // Daily health records go to the locked parsers, which ignore payloads of the wrong
            // type.
            case 34:
                parseSteps(message);
                break;
            case 35:
                parseSleeps(message);
                break;
            case 36:
                parseHeartRates(message);
                break;
            case 37:
                parsePressures(message);
                break;
            case 38:
                parseOxygens(message);
                break;
            // The battery level is stored, and then BleMessenger is told to notify its observers
            // so they can read the new value.
            case 39:
                if (message instanceof BatteryReturn) {
                    Log.d("ReceiveDataParse", "batteryReturn: " + message.toString());
                    BatteryReturn batteryReturn = (BatteryReturn) message;
                    deviceInfo.setBleDeviceBattery(batteryReturn.battery);
                    BleMessenger.getInstance().notifyUpdate();
                }
                break;
            // A version reply updates the protocol, firmware and UI versions, the same fields the
            // bind reply sets, and then notifies observers.
            case 40:
                if (message instanceof VersionReturn) {
                    Log.d("ReceiveDataParse", "versionReturn: " + message.toString());
                    VersionReturn versionReturn = (VersionReturn) message;
                    deviceInfo.setBlePactVersion(versionReturn.pactVersion);
                    deviceInfo.setBleFirmwareVersion(versionReturn.firmwareVersion);
                    deviceInfo.setBleUiVersion(versionReturn.uiVersion);
                    BleMessenger.getInstance().notifyUpdate();
                }
                break;
            // Saves one finished sport session. Each reply always creates a new row and never
            // looks up an existing one, so a resent session is stored again.
            case 46:
                if (message instanceof SportReturn) {
                    SportReturn sportReturn = (SportReturn) message;
                    long startTimestamp = sportReturn.startTimestamp;
                    // The start timestamp is in seconds, so it is multiplied by 1000 to build the
                    // Date that the date key comes from. The long literal keeps the product from
                    // overflowing int.
                    String dateKey = CalendarUtils.formatDate(DateUtils.toUtc(new Date(1000L * startTimestamp)));
                    String bleAddress = deviceInfo.deviceAddress;
                    Sport sport = new Sport();
                    sport.setUploaded(false);
                    sport.setBleAddress(bleAddress);
                    sport.setDate(dateKey);
                    sport.setStartTimestamp(startTimestamp);
                    sport.setEndTimestamp(sportReturn.endTimestamp);
                    sport.setMode(sportReturn.mode);
                    sport.setDuration(sportReturn.duration);
                    sport.setStep(sportReturn.step);
                    sport.setDistance(sportReturn.distance);
                    sport.setCalories(sportReturn.calories);
                    sport.setTime(sportReturn.time);
                    sport.setAverageSpeed(sportReturn.averageSpeed);
                    sport.setAverageEveryKMTime(sportReturn.averageEveryKMTime);
                    sport.setAveragePace(sportReturn.averagePace);
                    sport.setAverageStride(sportReturn.averageStride);
                    sport.setAverageHeartRate(sportReturn.averageHeartRate);
                    sport.setMaximumHeartRate(sportReturn.maximumHeartRate);
                    Log.d("ReceiveDataParse", "sportReturn: sport = " + sport.toString());
                    database.getSportBox().put(sport);
                    // Sport sessions reach listeners whatever their date, unlike the daily
                    // records, which are announced only for today.
                    ArrayList<DataListener> listeners = listenerHolder.listeners;
                    if (listeners != null && !listeners.isEmpty()) {
                        for (DataListener dataListener : listenerHolder.listeners) {
                            dataListener.onDataChanged(sport);
                        }
                    }
                }
                break;
            // Heart-rate samples recorded during a sport session. Each sample is saved as a new
            // row linked by its start timestamp, and an empty list writes nothing.
            case 47:
                if (message instanceof ArrayList) {
                    ArrayList<SportHeartRateReturn> params = (ArrayList<SportHeartRateReturn>) message;
                    if (!params.isEmpty()) {
                        ArrayList<SportHeartRate> heartRates = new ArrayList<>();
                        for (int i = 0; i < params.size(); i++) {
                            SportHeartRate heartRate = new SportHeartRate();
                            SportHeartRateReturn sportHeartRateReturn = params.get(i);
                            heartRate.setUploaded(false);
                            heartRate.setStartTimestamp(sportHeartRateReturn.startTimestamp);
                            heartRate.setTimestamp(sportHeartRateReturn.timestamp);
                            heartRate.setValue(sportHeartRateReturn.value);
                            heartRates.add(heartRate);
                        }
                        // The SportHeartRate box is created from the box store on first use and
                        // then cached on the database manager, so later batches reuse it.
                        DatabaseManager databaseManager = database;
                        if (databaseManager.sportHeartRateBox == null) {
                            databaseManager.sportHeartRateBox = databaseManager.boxStore.boxFor(SportHeartRate.class);
                        }
                        databaseManager.sportHeartRateBox.put(heartRates);
                    }
                }
                break;
            // Commands 48 and 49 share one parser and are told apart by the type value, 0 or 1,
            // stored on each row.
            case 48:
                parseSportSpeeds(message, 0);
                break;
            case 49:
                parseSportSpeeds(message, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Saves sport speed lists as new rows, each tagged with the type value passed by the caller
     * and with the start timestamp linking it to a session. Input that is not an ArrayList, or an
     * empty list, is ignored. This method is not synchronized, unlike the daily parsers.
     */
    public final void parseSportSpeeds(Object message, int type) {
        if (message instanceof ArrayList) {
            ArrayList<SportSpeedReturn> speedParams = (ArrayList<SportSpeedReturn>) message;
            if (!speedParams.isEmpty()) {
                ArrayList<SportSpeed> sportSpeeds = new ArrayList<>();
                for (int i = 0; i < speedParams.size(); i++) {
                    SportSpeed speed = new SportSpeed();
                    SportSpeedReturn param = speedParams.get(i);
                    speed.setUploaded(false);
                    speed.setStartTimestamp(param.startTimestamp);
                    speed.setType(type);
                    speed.setTimes(param.times);
                    sportSpeeds.add(speed);
                }
                // As with sport heart rates, the SportSpeed box is opened from the box store on
                // first use and cached for later calls.
                DatabaseManager databaseManager = database;
                if (databaseManager.sportSpeedBox == null) {
                    databaseManager.sportSpeedBox = databaseManager.boxStore.boxFor(SportSpeed.class);
                }
                databaseManager.sportSpeedBox.put(sportSpeeds);
            }
        }
    }
}
