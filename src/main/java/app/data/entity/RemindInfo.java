/*
 * Gives ObjectBox the metadata for the Remind entity, which holds a type, an enable flag, a start
 * and end time as hour and minute ints, and repeat and interval ints. Its EntityInfo methods
 * return static constants. INSTANCE is created before the Property fields that name it, and
 * PROPERTIES is built after them.
 */
package app.data.entity;

import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.RemindCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Remind Info
 * */
public final class RemindInfo implements EntityInfo<Remind> {


    public static final Class<Remind> ENTITY_CLASS = Remind.class;

    public static final CursorFactory<Remind> CURSOR_FACTORY = new RemindCursor.RemindCursorFactory();
    public static final RemindIdGetter ID_GETTER = new RemindIdGetter();

    /**
     * Must come before the properties, because static fields initialize in textual order and each
     * Property stores this instance.
     */
    public static final RemindInfo INSTANCE = new RemindInfo();

    public static final Property<Remind> ID = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Remind> REMIND_TYPE = new Property<>(INSTANCE, 1, 2, int.class, "remindType");
    /**
     * Here the ordinal and property id differ: ALARM_TYPE sits third in PROPERTIES (ordinal 2) but
     * carries property id 10, so the array position follows the ordinal and not the id.
     */
    public static final Property<Remind> ALARM_TYPE = new Property<>(INSTANCE, 2, 10, int.class, "alarmType");
    /**
     * From here on, each ordinal equals its property id, running from ENABLE at 3 and 3 to
     * INTERVAL at 9 and 9.
     */
    public static final Property<Remind> ENABLE = new Property<>(INSTANCE, 3, 3, boolean.class, "enable");

    public static final Property<Remind> START_HOUR = new Property<>(INSTANCE, 4, 4, int.class, "startHour");
    public static final Property<Remind> START_MINUTE = new Property<>(INSTANCE, 5, 5, int.class, "startMinute");
    public static final Property<Remind> END_HOUR = new Property<>(INSTANCE, 6, 6, int.class, "endHour");
    public static final Property<Remind> END_MINUTE = new Property<>(INSTANCE, 7, 7, int.class, "endMinute");
    public static final Property<Remind> REPEAT = new Property<>(INSTANCE, 8, 8, int.class, "repeat");
    public static final Property<Remind> INTERVAL = new Property<>(INSTANCE, 9, 9, int.class, "interval");

    /**
     * Ten entries, where index i must hold the property with ordinal i; ALARM_TYPE is therefore at
     * index 2 even though its id is 10.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Remind>[] PROPERTIES = new Property[]{
            ID,
            REMIND_TYPE,
            ALARM_TYPE,
            ENABLE,
            START_HOUR,
            START_MINUTE,
            END_HOUR,
            END_MINUTE,
            REPEAT,
            INTERVAL
    };

    @Override
    public IdGetter<Remind> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public Property<Remind>[] getAllProperties() {
        return PROPERTIES;
    }

    @Override
    public Class<Remind> getEntityClass() {
        return ENTITY_CLASS;
    }

    @Override
    public CursorFactory<Remind> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return "Remind";
    }

    @Override
    public String getDbName() {
        return "Remind";
    }

    @Override
    public Property<Remind> getIdProperty() {
        return ID;
    }

    @Override
    public int getEntityId() {
        // Remind's entity id in the store model is 7.
        return 7;
    }

    /**
     * Returns the id read from the object through getId; a null object throws
     * NullPointerException.
     */
    public static final class RemindIdGetter implements IdGetter<Remind> {
        @Override
        public long getId(Remind object) {
            return object.getId();
        }
    }

}
