package data.store;

import app.util.CalendarUtils;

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


import d.b.a_2;

import io.objectbox.Cursor;
import io.objectbox.query.QueryBuilder;

import java.util.List;


/**
 * Deletes today's step, sleep, heart rate, pressure and oxygen rows.
 * DatabaseManager.clearTodayData runs it on the executor of ExecutorHolder.
 */
public class ClearTodayTask implements Runnable {

    public final DatabaseManager manager;

    public ClearTodayTask(DatabaseManager databaseManager) {

        manager = databaseManager;
    }

    @Override
    public void run() {
        String todayDate = CalendarUtils.getToday();
        QueryBuilder<Steps> stepsQuery = manager.getStepsQuery();
        // Matching uses the date string from CalendarUtils.getTodayDate, so stored dates must use
        // that same format or rows are missed.
        stepsQuery.a(StepsInfo.date, todayDate);
        List<Steps> steps = stepsQuery.a().c();

        QueryBuilder<Sleep> sleepQuery = manager.getSleepQuery();
        sleepQuery.a(SleepInfo.date, todayDate);
        List<Sleep> sleeps = sleepQuery.a().c();


        QueryBuilder<HeartRate> heartRateQuery = manager.getHeartRateQuery();
        heartRateQuery.a(HeartRateInfo.DATE, todayDate);
        List<HeartRate> heartRates = heartRateQuery.a().c();


        QueryBuilder<Pressure> pressureQuery = manager.getPressureQuery();
        pressureQuery.a(PressureInfo.DATE, todayDate);
        List<Pressure> pressures = pressureQuery.a().c();

        QueryBuilder<Oxygen> oxygenQuery = manager.getOxygenQuery();
        oxygenQuery.a(OxygenInfo.DATE, todayDate);
        List<Oxygen> oxygens = oxygenQuery.a().c();

        // All five lists are fetched before any removal starts.
        manager.getStepsBox().b(steps);
        manager.getSleepBox().b(sleeps);
        manager.getHeartRateBox().b(heartRates);
        manager.getPressureBox().b(pressures);
        manager.getOxygenBox().b(oxygens);

        a_2<Remind> box = manager.getRemindBox();
        Cursor<Remind> cursor = box.c();
        try {
            cursor.k();
            box.a(cursor);
        } finally {
            box.c(cursor);
        }
        Log.d(DatabaseManager.TAG, Thread.currentThread().getName() + ":清除当天数据.");

    }
}
