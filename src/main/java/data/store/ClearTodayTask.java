/*
 * Deletes the day's health records on whatever thread runs it. It finds today's steps, sleep,
 * heart rate, pressure and oxygen rows with an equal match on each entity's date property, then
 * removes those lists and empties the whole remind box. Every query runs before any removal, and
 * no transaction wraps the steps, so a failure partway leaves earlier removals in place.
 */
package data.store;

import android.util.Log;

import app.data.entity.HeartRateInfo;
import app.data.entity.OxygenInfo;
import app.data.entity.PressureInfo;
import app.data.entity.SleepInfo;
import app.data.entity.StepsInfo;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Steps;
import app.util.CalendarUtils;


import io.objectbox.query.QueryBuilder;

import java.util.List;


public class ClearTodayTask implements Runnable {

    public final DatabaseManager manager;

    /**
     * The manager supplies the boxes and query builders, and each of its getters creates its box
     * on first use.
     */
    public ClearTodayTask(DatabaseManager databaseManager) {

        manager = databaseManager;
    }

    @Override
    public void run() {
        // Read once so that all five queries match the same day, even if the task runs across
        // midnight.
        String todayDate = CalendarUtils.getToday();
        QueryBuilder<Steps> stepsQuery = manager.getStepsQuery();
        // Matching uses the date string from CalendarUtils.getToday, so stored dates must use
        // that same format or rows are missed.
        stepsQuery.equal(StepsInfo.date, todayDate);
        List<Steps> steps = stepsQuery.build().find();

        QueryBuilder<Sleep> sleepQuery = manager.getSleepQuery();
        sleepQuery.equal(SleepInfo.date, todayDate);
        List<Sleep> sleeps = sleepQuery.build().find();


        QueryBuilder<HeartRate> heartRateQuery = manager.getHeartRateQuery();
        heartRateQuery.equal(HeartRateInfo.DATE, todayDate);
        List<HeartRate> heartRates = heartRateQuery.build().find();


        QueryBuilder<Pressure> pressureQuery = manager.getPressureQuery();
        pressureQuery.equal(PressureInfo.DATE, todayDate);
        List<Pressure> pressures = pressureQuery.build().find();

        QueryBuilder<Oxygen> oxygenQuery = manager.getOxygenQuery();
        oxygenQuery.equal(OxygenInfo.DATE, todayDate);
        List<Oxygen> oxygens = oxygenQuery.build().find();

        manager.getStepsBox().remove(steps);
        manager.getSleepBox().remove(sleeps);
        manager.getHeartRateBox().remove(heartRates);
        manager.getPressureBox().remove(pressures);
        manager.getOxygenBox().remove(oxygens);

        // Unlike the records above, reminders are removed whatever their date.
        manager.getRemindBox().removeAll();
        Log.d(DatabaseManager.TAG, Thread.currentThread().getName() + ":清除当天数据.");

    }
}
