/*
 * Reads the speed records of one workout from the database. The constructor takes the
 * DatabaseManager singleton, and querySpeeds matches both start timestamp and unit type, running
 * on the calling thread, which in showSport is an io thread.
 */
package app.sport.ui;

import app.data.entity.SportSpeedInfo;

import com.fentevia.data.bean.SportSpeed;

import data.store.AppSettings;
import data.store.DatabaseManager;

import io.objectbox.query.QueryBuilder;

import java.util.List;

public class SportSpeedQuery {
    private static final String TAG = SportSpeedQuery.class.getSimpleName();
    public DatabaseManager boxStore;

    public SportSpeedQuery() {
        AppSettings.getInstance();
        boxStore = DatabaseManager.getInstance();
    }

    public List<SportSpeed> querySpeeds(long startTime, int type) {
        QueryBuilder<SportSpeed> builder = boxStore.getSportSpeedBox().query();
        builder.equal(SportSpeedInfo.startTimestamp, startTime);
        builder.equal(SportSpeedInfo.type, type);
        return builder.build().find();
    }
}
