/*
 * Describes the HeartRate entity to ObjectBox: each EntityInfo method returns one of the static
 * constants below, giving the store the class, cursor factory, id getter, property list, names and
 * entity id. The constants depend on Java's textual static initialization order: INSTANCE is built
 * before the Property fields that point back to it, and PROPERTIES is filled after every property
 * it lists, so moving these declarations around would leave nulls in them.
 */
package app.data.entity;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.HeartRateCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * HeartRate Info
 * */
public final class HeartRateInfo implements EntityInfo<HeartRate> {


    public static final Class<HeartRate> ENTITY_CLASS = HeartRate.class;

    public static final CursorFactory<HeartRate> CURSOR_FACTORY = new HeartRateCursor.HeartRateCursorFactory();
    public static final HeartRateIdGetter ID_GETTER = new HeartRateIdGetter();

    /**
     * Must stay above the Property fields, because each passes INSTANCE as its owning entity and
     * would receive null if this were declared later.
     */
    public static final HeartRateInfo INSTANCE = new HeartRateInfo();

    /**
     * Arguments are ordinal, property id, Java type, field name, then true to mark the id property
     * and "id" as its database name; ordinal 0 matches slot 0 in PROPERTIES.
     */
    public static final Property<HeartRate> ID = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<HeartRate> MID = new Property<>(INSTANCE, 1, 2, String.class, "mid");
    public static final Property<HeartRate> UPLOAD = new Property<>(INSTANCE, 2, 3, boolean.class, "upload");
    public static final Property<HeartRate> BLE_ADDRESS = new Property<>(INSTANCE, 3, 4, String.class, "bleAddress");
    public static final Property<HeartRate> DATE = new Property<>(INSTANCE, 4, 5, String.class, "date");
    /**
     * Ordinals and property ids move in step, so ordinal n carries id n+1 (DATE_YEAR is 5 and 6,
     * RESERVE1 is 13 and 14).
     */
    public static final Property<HeartRate> DATE_YEAR = new Property<>(INSTANCE, 5, 6, int.class, "dateYear");

    public static final Property<HeartRate> DATE_MONTH = new Property<>(INSTANCE, 6, 7, int.class, "dateMonth");
    public static final Property<HeartRate> DATE_WEEK = new Property<>(INSTANCE, 7, 8, int.class, "dateWeek");
    public static final Property<HeartRate> DATE_DAY = new Property<>(INSTANCE, 8, 9, int.class, "dateDay");
    public static final Property<HeartRate> TIMESTAMP = new Property<>(INSTANCE, 9, 10, int.class, "timestamp");
    public static final Property<HeartRate> VALUE = new Property<>(INSTANCE, 10, 11, int.class, "value");

    public static final Property<HeartRate> DATA = new Property<>(INSTANCE, 11, 12, String.class, "data");
    public static final Property<HeartRate> RESERVE0 = new Property<>(INSTANCE, 12, 13, String.class, "reserve0");
    public static final Property<HeartRate> RESERVE1 = new Property<>(INSTANCE, 13, 14, String.class, "reserve1");

    /**
     * Element i must be the property whose ordinal is i, giving 14 entries from 0 to 13; the raw
     * array and unchecked cast stand in for a generic array, which Java cannot create.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HeartRate>[] PROPERTIES = new Property[]{
            ID,
            MID,
            UPLOAD,
            BLE_ADDRESS,
            DATE,
            DATE_YEAR,
            DATE_MONTH,
            DATE_WEEK,
            DATE_DAY,
            TIMESTAMP,
        VALUE,
        DATA,
            RESERVE0,
            RESERVE1,
    };

    @Override
    public IdGetter<HeartRate> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public Property<HeartRate>[] getAllProperties() {
        return PROPERTIES;
    }

    @Override
    public Class<HeartRate> getEntityClass() {
        return ENTITY_CLASS;
    }

    @Override
    public CursorFactory<HeartRate> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return "HeartRate";
    }

    @Override
    public String getDbName() {
        return "HeartRate";
    }

    @Override
    public Property<HeartRate> getIdProperty() {
        return ID;
    }

    @Override
    public int getEntityId() {
        // Entity id of HeartRate in the store model, distinct from the 4, 5 and 7 of the other
        // entities shown.
        return 3;
    }

    /**
     * Reads the id directly from the entity, so a null entity throws NullPointerException.
     */
    public static final class HeartRateIdGetter implements IdGetter<HeartRate> {
        @Override
        public long getId(HeartRate object) {
            return object.getId();
        }
    }

}
