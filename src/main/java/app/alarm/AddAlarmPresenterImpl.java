/*
 * Drives the add-alarm screen. start builds the hour and minute labels, shows a default time with
 * no repeat days, then loads the Remind for remindId on an io thread. The result is delivered on
 * the main thread to AlarmRemindObserver, which calls bindRemind to copy its repeat bits and time
 * into these fields and the view. syncReminds separately turns every type-3 Remind into an alarm
 * clock and sends them through SendCommandManager.
 */
package app.alarm;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.data.entity.HealthDataUtil;
import app.data.entity.RemindInfo;
import data.store.DatabaseManager;
import app.device.data.AlarmClockReturn;
import app.bluetooth.manager.SendCommandManager;

import com.fentevia.data.bean.Remind;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class AddAlarmPresenterImpl implements AddAlarmPresenter {
    private final static String TAG = AddAlarmPresenterImpl.class.getSimpleName();

    public AddAlarmView view;
    /**
     * Set only by bindRemind, and stays null when no stored Remind matches remindId.
     */
    public Remind remind;
    public DatabaseManager dataStore;

    //hour, minute
    public String[] hours, minutes;

    /**
     * Key looked up in the Remind box during start.
     */
    public long remindId;
    /**
     * Each flag mirrors one bit of the stored repeat mask, and all stay false until bindRemind
     * runs.
     */
    public boolean repeatMonday = false, repeatTuesday = false, repeatWednesday = false,
            repeatThursday = false, repeatFriday = false, repeatSaturday = false, repeatSunday = false;

    public AddAlarmPresenterImpl(AddAlarmView view, long remindId) {
        this.view = view;
        this.view.setPresenter(this);
        this.remindId = remindId;
        this.dataStore = DatabaseManager.getInstance();
    }

    @Override
    public void start() {
        hours = new String[24];
        minutes = new String[60];

        // One loop fills both arrays: indexes 0 to 59 each get a minute label, and only 0 to 23
        // also get an hour label, giving 24 hours and 60 minutes.
        for (int i = 0; i < minutes.length; i++) {
            String min = HealthDataUtil.formatTwoDigits(i);
            minutes[i] = min;

            if (i < hours.length) {
                String hour = HealthDataUtil.formatTwoDigits(i);
                hours[i] = hour;
            }
        }
        // Index i holds the label made from i, so indexes 9 and 0 select hour 9 and minute 0 as
        // the default time.
        view.setTimeOptions(hours, minutes, 9, 0);
        view.setRepeatFlags(0);


        Observable.<Remind>create(emitter -> {
            Remind remind = dataStore.getRemindBox().get(remindId);
            // If remindId matches nothing, only onComplete is called and the defaults above
            // stay.
            if (remind != null) {
                emitter.onNext(remind);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlarmRemindObserver(this));

    }

    public void syncReminds(){
        // Runs synchronously on the caller's thread, unlike the load in start.
        QueryBuilder<Remind> queryBuilder = dataStore.getRemindQuery();
        queryBuilder.equal(RemindInfo.REMIND_TYPE, 3L);
        List<Remind> reminds = queryBuilder.build().find();

        // With no type-3 reminds, nothing is sent.
        if(!reminds.isEmpty()){
            int size = reminds.size();
            ArrayList<AlarmClockReturn> alarms = new ArrayList<>();

            for(int i=0;i<size;i++){
                Remind remind = reminds.get(i);
                // Copies each Remind's alarm type, enabled flag, start hour, start minute and
                // repeat mask, keeping the query's order.
                AlarmClockReturn alarm = new AlarmClockReturn();
                alarm.type = remind.getAlarmType();
                alarm.enabled = remind.isEnable();
                alarm.hour = remind.getStartHour();
                alarm.minute = remind.getStartMinute();
                alarm.repeat = remind.getRepeat();

                alarms.add(alarm);
            }
            if(alarms.isEmpty()){
                return;
            }

            SendCommandManager.getInstance().sendAlarmClocks(alarms);
        }
    }

    public static void bindRemind(AddAlarmPresenterImpl presenter, Remind remind) {
        presenter.remind = remind;

        // Example: repeats 0x15 (21) has bits 1, 4 and 0x10 set, so repeatMonday, repeatWednesday
        // and repeatFriday become true and the other four become false. Bits above 0x40 set no
        // flag but still reach setRepeatFlags.
        int repeats = remind.getRepeat();
        int hour = remind.getStartHour();
        int minute = remind.getStartMinute();

        // one bit per weekday
        presenter.repeatMonday = (repeats & 1) != 0;
        presenter.repeatTuesday = (repeats & 2) != 0;
        presenter.repeatWednesday = (repeats & 4) != 0;
        presenter.repeatThursday = (repeats & 8) != 0;
        presenter.repeatFriday = (repeats & 0x10) != 0;
        presenter.repeatSaturday = (repeats & 0x20) != 0;
        presenter.repeatSunday = (repeats & 0x40) != 0;

        // The view gets the whole raw mask, not the seven booleans.
        presenter.view.setRepeatFlags(repeats);
        presenter.view.setSelectedTime(hour, minute);
    }

    @Override
    public void refresh() {

    }
}
