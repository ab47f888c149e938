/*
 * Gives the app one ObjectBox access point. The singleton takes the BoxStore from App.instance,
 * and each getter creates the Box for its entity on first call and returns the cached one after
 * that. Query getters return a new QueryBuilder from that box. There are two deletion paths:
 * clearTodayData hands a ClearTodayTask to the shared executor, and clearData empties every box on
 * the caller's thread.
 */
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

import io.objectbox.Box;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;


public class DatabaseManager {

    /**
     * Log tag that ClearTodayTask also writes under.
     */
    public static final String TAG = "b";
    public BoxStore boxStore;
    public static volatile DatabaseManager instance;

    public Box<Steps> stepsBox;
    public Box<Sleep> sleepBox;
    public Box<Remind> remindBox;
    public Box<HeartRate> heartRateBox;
    public Box<Pressure> pressureBox;
    public Box<SportHeartRate> sportHeartRateBox;
    public Box<Oxygen> oxygenBox;
    public Box<Sport> sportBox;
    public Box<SportSpeed> sportSpeedBox;


    public DatabaseManager() {
        // App.instance must already hold its BoxStore when getInstance first runs; the store is
        // taken once and kept.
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

    public Box<Steps> getStepsBox() {
        // Creates the box lazily, and later calls return the same object; the other box getters
        // repeat this pattern.
        if (stepsBox == null) {
            stepsBox = boxStore.boxFor(Steps.class);
        }
        return stepsBox;
    }

    public QueryBuilder<Steps> getStepsQuery() {
        // Returns a new builder on each call, so conditions that one caller adds, such as
        // ClearTodayTask's date match, do not reach another caller.
        return getStepsBox().query();
    }

    /** getStepsQuery under the name the home screen uses. */
    public QueryBuilder<Steps> p() {
        return getStepsQuery();
    }

    public Box<Sleep> getSleepBox() {
        if (sleepBox == null) {
            sleepBox = boxStore.boxFor(Sleep.class);
        }
        return sleepBox;
    }

    public QueryBuilder<Sleep> getSleepQuery() {
        return getSleepBox().query();
    }

    public Box<Remind> getRemindBox() {
        if (remindBox == null) {
            remindBox = boxStore.boxFor(Remind.class);
        }
        return remindBox;
    }


    public QueryBuilder<Remind> getRemindQuery() {
        return getRemindBox().query();
    }

    // The remind box under the names the sedentary, heart rate detection and do-not-disturb
    // screens use.

    public Box<Remind> getBox() {
        // All three aliases return the same remind box, so clearTodayData and clearData also wipe
        // what the sedentary, heart rate detection and do-not-disturb screens stored.
        return getRemindBox();
    }

    public Box<Remind> getRemindDao() {
        return getRemindBox();
    }

    public Box<Remind> getDisturbDao() {
        return getRemindBox();
    }

    public Box<HeartRate> getHeartRateBox() {
        if (heartRateBox == null) {
            heartRateBox = boxStore.boxFor(HeartRate.class);
        }
        return heartRateBox;
    }

    public QueryBuilder<HeartRate> getHeartRateQuery() {
        return getHeartRateBox().query();
    }

    public Box<Pressure> getPressureBox() {
        if (pressureBox == null) {
            pressureBox = boxStore.boxFor(Pressure.class);
        }
        return pressureBox;
    }

    public QueryBuilder<Pressure> getPressureQuery() {
        return getPressureBox().query();
    }

    public Box<Oxygen> getOxygenBox() {
        if (oxygenBox == null) {
            oxygenBox = boxStore.boxFor(Oxygen.class);
        }
        return oxygenBox;
    }

    public QueryBuilder<Oxygen> getOxygenQuery() {
        return getOxygenBox().query();
    }

    public Box<Sport> getSportBox() {
        if (sportBox == null) {
            sportBox = boxStore.boxFor(Sport.class);
        }
        return sportBox;
    }

    /** getSportBox under the name the home screen uses. */
    public Box<Sport> m() {
        return getSportBox();
    }

    public Box<SportSpeed> getSportSpeedBox() {
        if (sportSpeedBox == null) {
            sportSpeedBox = boxStore.boxFor(SportSpeed.class);
        }
        return sportSpeedBox;
    }

    public void clearTodayData() {
        ExecutorHolder executorHolder =ExecutorHolder.getInstance();
        ClearTodayTask task = new ClearTodayTask(this);
        // Returns before anything is deleted. The removal runs later on the executor thread, so a
        // read right after this call can still see today's rows.
        executorHolder.executor.execute(task);
    }

    /**
     * Empties every box at once, on the calling thread; the factory reset uses it.
     */
    public void clearData() {
        getStepsBox().removeAll();
        getSleepBox().removeAll();
        getRemindBox().removeAll();
        getHeartRateBox().removeAll();
        getPressureBox().removeAll();
        getOxygenBox().removeAll();
        getSportBox().removeAll();
        getSportSpeedBox().removeAll();
        // The sport heart rate box is fetched straight from the store here rather than through a
        // cached getter.
        boxStore.boxFor(SportHeartRate.class).removeAll();
    }
}
