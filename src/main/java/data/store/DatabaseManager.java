package data.store;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.SportHeartRate;
import com.fentevia.data.bean.SportSpeed;
import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.main.App;

import app.executor.ExecutorHolder;

import d.b.a_2;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;


/**
 * Process-wide holder of the ObjectBox store and its per-entity boxes. Each box is fetched on
 * first request and then cached.
 */
public class DatabaseManager {

    /**
     * Shared log tag; ClearTodayTask logs under it too.
     */
    public static final String TAG = "b";
    public BoxStore boxStore;
    public static DatabaseManager instance;

    public a_2<Steps> stepsBox;
    public a_2<Sleep> sleepBox;
    public a_2<Remind> remindBox;
    public a_2<HeartRate> heartRateBox;
    public a_2<Pressure> pressureBox;
    public a_2<SportHeartRate> sportHeartRateBox;
    public a_2<Oxygen> oxygenBox;
    public a_2<Sport> sportBox;
    public a_2<SportSpeed> sportSpeedBox;


    public DatabaseManager() {
        // App.instance must be set before the first getInstance call, or this throws
        // NullPointerException.
        this.boxStore = App.instance.getBoxStore();
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public a_2<Steps> getStepsBox() {
        // The cache check holds no lock, so two threads arriving together may both fetch the box;
        // the later assignment is kept.
        if (stepsBox == null) {
            stepsBox = boxStore.a(Steps.class);
        }
        return stepsBox;
    }

    /**
     * The query helpers go through the getters, so they also create the box when needed.
     */
    public QueryBuilder<Steps> getStepsQuery() {
        return getStepsBox().d();
    }

    public a_2<Sleep> getSleepBox() {
        if (sleepBox == null) {
            sleepBox = boxStore.a(Sleep.class);
        }
        return sleepBox;
    }

    public QueryBuilder<Sleep> getSleepQuery() {
        return getSleepBox().d();
    }

    public a_2<Remind> getRemindBox() {
        if (remindBox == null) {
            remindBox = boxStore.a(Remind.class);
        }
        return remindBox;
    }


    public QueryBuilder<Remind> getRemindQuery() {
        return getRemindBox().d();
    }

    public a_2<HeartRate> getHeartRateBox() {
        if (heartRateBox == null) {
            heartRateBox = boxStore.a(HeartRate.class);
        }
        return heartRateBox;
    }

    public QueryBuilder<HeartRate> getHeartRateQuery() {
        return getHeartRateBox().d();
    }

    public a_2<Pressure> getPressureBox() {
        if (pressureBox == null) {
            pressureBox = boxStore.a(Pressure.class);
        }
        return pressureBox;
    }

    public QueryBuilder<Pressure> getPressureQuery() {
        return getPressureBox().d();
    }

    public a_2<Oxygen> getOxygenBox() {
        if (oxygenBox == null) {
            oxygenBox = boxStore.a(Oxygen.class);
        }
        return oxygenBox;
    }

    public QueryBuilder<Oxygen> getOxygenQuery() {
        return getOxygenBox().d();
    }

    public a_2<Sport> getSportBox() {
        if (sportBox == null) {
            sportBox = boxStore.a(Sport.class);
        }
        return sportBox;
    }

    public a_2<SportSpeed> getSportSpeedBox() {
        if (sportSpeedBox == null) {
            sportSpeedBox = boxStore.a(SportSpeed.class);
        }
        return sportSpeedBox;
    }

    /**
     * Returns at once. The rows are removed later on the executor thread, so a read right after
     * this call may still see them.
     */
    public void clearTodayData() {
        ExecutorHolder executorHolder =ExecutorHolder.getInstance();
        ClearTodayTask task = new ClearTodayTask(this);
        executorHolder.executor.execute(task);
    }
}
