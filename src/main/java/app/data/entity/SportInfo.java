/*
 * Describes the Sport record to ObjectBox. It covers twenty-one persisted fields for device,
 * timing, step, distance, pace and heart-rate figures, the cursor factory that maps rows, and an
 * id getter for the long key. Everything is static and final and initialised top to bottom, so the
 * shared instance precedes the properties that name it and the combined array follows them.
 * Ordinals run 0 to 20 in field order, while property ids do not.
 */
package app.data.entity;

import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.SportCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Entity metadata (properties, cursor factory, id getter) for {@link Sport}. */
public final class SportInfo implements EntityInfo<Sport> {

    public static final java.lang.Class<Sport> entityClass = Sport.class;

    public static final CursorFactory<Sport> cursorFactory = new SportCursor.SportCursorFactory();

    public static final SportKeyGetter keyGetter = new SportKeyGetter();

    /**
     * Declared ahead of the properties because each Property constructor is passed this object;
     * below them, it would still be null.
     */
    public static final SportInfo instance = new SportInfo();

    public static final Property<Sport> id = new Property<>(instance, 0, 1, long.class,
        "id", true, "id");

    public static final Property<Sport> mid = new Property<>(instance, 1, 2, java.lang.String.class,
        "mid");

    public static final Property<Sport> upload = new Property<>(instance, 2, 3, boolean.class,
        "upload");

    public static final Property<Sport> bleAddress = new Property<>(instance, 3, 4, java.lang.String.class,
        "bleAddress");

    /**
     * Ordinal and property id diverge here: dateStr sits at ordinal 4 but carries id 21, while the
     * following fields use ordinal plus one (startTimestamp at 5 gets 6), so neither number can be
     * derived from the other.
     */
    public static final Property<Sport> dateStr = new Property<>(instance, 4, 21, java.lang.String.class,
        "dateStr");

    public static final Property<Sport> startTimestamp = new Property<>(instance, 5, 6, long.class,
        "startTimestamp");

    public static final Property<Sport> endTimestamp = new Property<>(instance, 6, 7, long.class,
        "endTimestamp");

    public static final Property<Sport> mode = new Property<>(instance, 7, 8, int.class,
        "mode");

    public static final Property<Sport> duration = new Property<>(instance, 8, 9, int.class,
        "duration");

    public static final Property<Sport> step = new Property<>(instance, 9, 10, int.class,
        "step");

    public static final Property<Sport> distance = new Property<>(instance, 10, 11, int.class,
        "distance");

    public static final Property<Sport> calories = new Property<>(instance, 11, 12, int.class,
        "calories");

    public static final Property<Sport> time = new Property<>(instance, 12, 13, int.class,
        "time");

    public static final Property<Sport> averageSpeed = new Property<>(instance, 13, 14, int.class,
        "averageSpeed");

    public static final Property<Sport> averageEveryKMTime = new Property<>(instance, 14, 15, int.class,
        "averageEveryKMTime");

    public static final Property<Sport> averagePace = new Property<>(instance, 15, 16, int.class,
        "averagePace");

    public static final Property<Sport> averageStride = new Property<>(instance, 16, 17, int.class,
        "averageStride");

    public static final Property<Sport> averageHeartRate = new Property<>(instance, 17, 18, int.class,
        "averageHeartRate");

    public static final Property<Sport> maximumHeartRate = new Property<>(instance, 18, 19, int.class,
        "maximumHeartRate");

    public static final Property<Sport> reserve0 = new Property<>(instance, 19, 20, java.lang.String.class,
        "reserve0");

    /**
     * The last ordinal, 20, carries id 22, the highest property id in this class; its type is int,
     * while reserve0 is a String.
     */
    public static final Property<Sport> reserve1 = new Property<>(instance, 20, 22, int.class,
        "reserve1");

    /**
     * Must list the fields in ordinal order, 0 to 20, and come after their declarations so that no
     * slot is null.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Sport>[] __ALL_PROPERTIES = new Property[]{
        id,
        mid,
        upload,
        bleAddress,
        dateStr,
        startTimestamp,
        endTimestamp,
        mode,
        duration,
        step,
        distance,
        calories,
        time,
        averageSpeed,
        averageEveryKMTime,
        averagePace,
        averageStride,
        averageHeartRate,
        maximumHeartRate,
        reserve0,
        reserve1
    };

    @Override
    public IdGetter<Sport> getIdGetter() {
        return keyGetter;
    }

    @Override
    public Property<Sport>[] getAllProperties() {
        // Hands back the static array itself rather than a copy, so a change made by a caller
        // would be seen everywhere.
        return __ALL_PROPERTIES;
    }

    @Override
    public java.lang.Class<Sport> getEntityClass() {
        return entityClass;
    }

    @Override
    public CursorFactory<Sport> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public java.lang.String getEntityName() {
        return "Sport";
    }

    @Override
    public java.lang.String getDbName() {
        return "Sport";
    }

    @Override
    public Property<Sport> getIdProperty() {
        return id;
    }

    @Override
    public int getEntityId() {
        // Model id 8 for this entity.
        return 8;
    }

    public static final class SportKeyGetter implements IdGetter<Sport> {
        @Override
        public long getId(Sport entity) {
            // Reads the key from the entity; passing null throws NullPointerException.
            return entity.getId();
        }
    }
}
