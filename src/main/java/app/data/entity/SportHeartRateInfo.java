/*
 * Registers the SportHeartRate record with ObjectBox as five properties: an id, an upload flag, a
 * long start timestamp, an int timestamp and an int value. It also supplies the record's cursor
 * factory and id getter. The shared static instance is built before the properties that reference
 * it, and the array gathering them comes last.
 */
package app.data.entity;

import com.fentevia.data.bean.SportHeartRate;
import com.fentevia.data.bean.SportHeartRateCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Entity metadata (properties, cursor factory, id getter) for {@link SportHeartRate}. */
public final class SportHeartRateInfo implements EntityInfo<SportHeartRate> {

    public static final java.lang.Class<SportHeartRate> entityClass = SportHeartRate.class;

    public static final CursorFactory<SportHeartRate> cursorFactory = new SportHeartRateCursor.SportHeartRateCursorFactory();

    public static final SportHeartRateKeyGetter keyGetter = new SportHeartRateKeyGetter();

    /**
     * Must stay above the Property fields that take it as owner, or they would receive null during
     * static initialisation.
     */
    public static final SportHeartRateInfo instance = new SportHeartRateInfo();

    /**
     * Only this field is flagged as the id, with the stored name "id"; the other four are plain
     * values.
     */
    public static final Property<SportHeartRate> id = new Property<>(instance, 0, 1, long.class,
        "id", true, "id");

    public static final Property<SportHeartRate> upload = new Property<>(instance, 1, 2, boolean.class,
        "upload");

    public static final Property<SportHeartRate> startTimestamp = new Property<>(instance, 2, 3, long.class,
        "startTimestamp");

    public static final Property<SportHeartRate> timestamp = new Property<>(instance, 3, 4, int.class,
        "timestamp");

    public static final Property<SportHeartRate> value = new Property<>(instance, 4, 5, int.class,
        "value");

    /**
     * Indexes 0 to 4 match the ordinal given to each Property, and here each property id is its
     * ordinal plus one.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SportHeartRate>[] __ALL_PROPERTIES = new Property[]{
        id,
        upload,
        startTimestamp,
        timestamp,
        value
    };

    @Override
    public IdGetter<SportHeartRate> getIdGetter() {
        return keyGetter;
    }

    @Override
    public Property<SportHeartRate>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public java.lang.Class<SportHeartRate> getEntityClass() {
        return entityClass;
    }

    @Override
    public CursorFactory<SportHeartRate> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public java.lang.String getEntityName() {
        return "SportHeartRate";
    }

    @Override
    public java.lang.String getDbName() {
        return "SportHeartRate";
    }

    @Override
    public Property<SportHeartRate> getIdProperty() {
        return id;
    }

    @Override
    public int getEntityId() {
        // Model id 9 for this entity.
        return 9;
    }

    public static final class SportHeartRateKeyGetter implements IdGetter<SportHeartRate> {
        @Override
        public long getId(SportHeartRate entity) {
            // Delegates to the entity's own getter, so the key is whatever the record object
            // currently holds.
            return entity.getId();
        }
    }
}
