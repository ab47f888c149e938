/*
 * Drives the reminder settings view. start() first shows the field defaults, then looks up the
 * stored Remind of type 4 on an io thread. If one is found, ReminderSubscriber hands it on the
 * main thread to applyReminder, which copies its weekday mask, times and interval into the fields
 * and redraws the view. The build methods turn those same fields into picker arrays and default
 * positions, so the pickers show stored values only after applyReminder has run.
 */
package app.sedentary;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.data.entity.HealthDataUtil;
import app.data.entity.RemindInfo;
import app.util.ResUtils;
import util.math.DecimalUtils;

import com.fentevia.data.bean.Remind;
import com.link.funfittest.R;

import data.store.DatabaseManager;

import io.objectbox.query.QueryBuilder;

public class SedentaryPresenterImpl implements SedentaryPresenter {
    public SedentaryView view;
    public DatabaseManager boxStore;

    /**
     * Weekday flags are decoded from the repeat mask in applyReminder and stay false until a
     * stored reminder arrives.
     */
    public boolean monday = false;
    public boolean tuesday = false;
    public boolean wednesday = false;
    public boolean thursday = false;
    public boolean friday = false;
    public boolean saturday = false;
    public boolean sunday = false;


    /**
     * These are the defaults start() displays until applyReminder overwrites them, and the build
     * methods read whatever values are current.
     */
    public int interval = 30;
    public int startHour = 9;
    public int startMinute = 0;
    public int endHour = 18;
    public int endMinute = 0;

    public String[] intervalValues;
    public String[] hourValues;
    public String[] minuteValues;

    /**
     * When nothing is stored, start() sets this on the io thread to a new disabled type-4 Remind;
     * when a record is found, applyReminder sets it on the main thread.
     */
    public Remind reminder;

    public SedentaryPresenterImpl(SedentaryView view) {
        this.view = view;
        this.view.setPresenter(this);

        boxStore = DatabaseManager.getInstance();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void start() {
        String sInterval = interval + " " + ResUtils.getString(R.string.unit_minute);

        String sStartHour = HealthDataUtil.formatTwoDigits(startHour);
        String sStartMinute = HealthDataUtil.formatTwoDigits(startMinute);

        String sEndHour = HealthDataUtil.formatTwoDigits(endHour);
        String sEndMinute = HealthDataUtil.formatTwoDigits(endMinute);

        String sStartTime = sStartHour + ":" + sStartMinute;
        String sEndTime = sEndHour + ":" + sEndMinute;

        view.setIntervalText(sInterval);
        view.setStartTimeText(sStartTime);
        view.setEndTimeText(sEndTime);
        view.selectInterval(0);

        // load the stored reminder of type 4 in the background, deliver it on the main thread
        Observable.<Remind>create(emitter -> {
            QueryBuilder<Remind> queryRemind = boxStore.getRemindQuery();
            queryRemind.equal(RemindInfo.REMIND_TYPE, 4L);
            Remind remind = queryRemind.build().findFirst();

            if (remind != null) {
                emitter.onNext(remind);
                emitter.onComplete();
            } else {
                // nothing stored yet: keep a disabled default
                reminder = new Remind();
                reminder.setRemindType(4);
                reminder.setEnable(false);
                // Completing without onNext means applyReminder never runs, so the view keeps the
                // defaults shown above.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ReminderSubscriber(this));
    }

    /**
     * Called on the main thread by ReminderSubscriber; replaces every cached setting with the
     * stored values and pushes them to the view.
     */
    public static void applyReminder(SedentaryPresenterImpl presenter, Remind reminder){
        presenter.reminder = reminder;
        // one bit per weekday
        int repeat = reminder.getRepeat();
        // Bit 0 is Monday up to bit 6 for Sunday; for example repeat 0x1F (31) makes Monday to
        // Friday true and Saturday and Sunday false.
        presenter.monday = (repeat & 1) != 0;
        presenter.tuesday = (repeat & 2) != 0;
        presenter.wednesday = (repeat & 4) != 0;
        presenter.thursday = (repeat & 8) != 0;
        presenter.friday = (repeat & 0x10) != 0;
        presenter.saturday = (repeat & 0x20) != 0;
        presenter.sunday = (repeat & 0x40) != 0;

        presenter.startHour = reminder.getStartHour();
        presenter.startMinute = reminder.getStartMinute();
        presenter.endHour = reminder.getEndHour();
        presenter.endMinute = reminder.getEndMinute();

        String sStartHour = HealthDataUtil.formatTwoDigits(presenter.startHour);
        String sStartMinute = HealthDataUtil.formatTwoDigits(presenter.startMinute);

        String sEndHour = HealthDataUtil.formatTwoDigits(presenter.endHour);
        String sEndMinute = HealthDataUtil.formatTwoDigits(presenter.endMinute);

        String sStartTime = sStartHour + ":" + sStartMinute;
        String sEndTime = sEndHour + ":" + sEndMinute;

        presenter.interval = reminder.getInterval();
        String sInterval = presenter.interval + " " + ResUtils.getString(R.string.unit_minute);

        presenter.view.setEnabled(reminder.isEnable());
        presenter.view.setIntervalText(sInterval);
        presenter.view.setStartTimeText(sStartTime);
        presenter.view.setEndTimeText(sEndTime);
        // Here selectInterval receives the whole repeat mask, while start() passes 0.
        presenter.view.selectInterval(repeat);
    }

    public void buildIntervalOptions() {
        // Sixty entries, i*10 for i from 1 to 60, giving "10" up to "600".
        intervalValues = new String[60];
        for (int i = 1; i <= intervalValues.length; i++) {
            intervalValues[i - 1] = (i * 10) + "";
        }
        // entries go in steps of 10 minutes
        int defaultIndex = (int) DecimalUtils.divide(interval, 10.0) - 1;
        // If divide yields interval/10, then 30 gives 3 - 1 = index 2 ("30"); 0 gives -1 and 610
        // or more gives 60 or more, and both fall back to index 0.
        if (defaultIndex < 0 || defaultIndex >= intervalValues.length) {
            defaultIndex = 0;
        }
        String forSelect = " " + ResUtils.getString(R.string.unit_minute);
        view.showIntervalPicker(intervalValues, defaultIndex, forSelect);
    }

    public void buildTimeOptions(boolean isStart) {
        hourValues = new String[24];
        minuteValues = new String[60];
        // A single pass fills both arrays: all 60 indices become minute labels, and the first 24
        // are reused as hour labels.
        for (int i = 0; i < minuteValues.length; i++) {
            minuteValues[i] = HealthDataUtil.formatTwoDigits(i);
            if (i < 24) {
                hourValues[i] = HealthDataUtil.formatTwoDigits(i);
            }
        }
        int hour;
        int minute;
        // The picker opens at the cached start or end time, which is the 09:00 or 18:00 default
        // until applyReminder has run.
        if (isStart) {
            hour = startHour;
            minute = startMinute;
        } else {
            hour = endHour;
            minute = endMinute;
        }

         view.showTimePicker(hourValues, minuteValues, hour, minute);
    }
}
