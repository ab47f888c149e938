/*
 * Registers the SportSpeed record with ObjectBox as five properties: id, an upload flag, a long
 * start timestamp, an int type and an int value. It also supplies the record's cursor factory and
 * id getter. Static fields initialise in textual order, so the instance comes before the
 * properties that reference it and the array after them.
 */
package app.data.entity;

import com.fentevia.data.bean.SportSpeed;
import com.fentevia.data.bean.SportSpeedCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Entity metadata (properties, cursor factory, id getter) for {@link SportSpeed}. */
public final class SportSpeedInfo implements EntityInfo<SportSpeed> {

    public static final java.lang.Class<SportSpeed> entityClass = SportSpeed.class;

    public static final CursorFactory<SportSpeed> cursorFactory = new SportSpeedCursor.SportSpeedCursorFactory();

    public static final SportSpeedKeyGetter keyGetter = new SportSpeedKeyGetter();

    /**
     * Shared owner passed to every Property below, so it has to exist before them.
     */
    public static final SportSpeedInfo instance = new SportSpeedInfo();

    public static final Property<SportSpeed> id = new Property<>(instance, 0, 1, long.class,
        "id", true, "id");

    public static final Property<SportSpeed> upload = new Property<>(instance, 1, 2, boolean.class,
        "upload");

    public static final Property<SportSpeed> startTimestamp = new Property<>(instance, 2, 3, long.class,
        "startTimestamp");

    public static final Property<SportSpeed> type = new Property<>(instance, 3, 4, int.class,
        "type");

    public static final Property<SportSpeed> value = new Property<>(instance, 4, 5, int.class,
        "value");

    /**
     * Positions 0 to 4 match each Property's ordinal, and property ids are ordinal plus one.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SportSpeed>[] __ALL_PROPERTIES = new Property[]{
        id,
        upload,
        startTimestamp,
        type,
        value
    };

    @Override
    public IdGetter<SportSpeed> getIdGetter() {
        return keyGetter;
    }

    @Override
    public Property<SportSpeed>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public java.lang.Class<SportSpeed> getEntityClass() {
        return entityClass;
    }

    @Override
    public CursorFactory<SportSpeed> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public java.lang.String getEntityName() {
        return "SportSpeed";
    }

    @Override
    public java.lang.String getDbName() {
        return "SportSpeed";
    }

    @Override
    public Property<SportSpeed> getIdProperty() {
        return id;
    }

    @Override
    public int getEntityId() {
        // Model id 10 for this entity.
        return 10;
    }

    public static final class SportSpeedKeyGetter implements IdGetter<SportSpeed> {
        @Override
        public long getId(SportSpeed entity) {
            // Delegates to the entity's getter; a null entity throws NullPointerException.
            return entity.getId();
        }
    }
}
