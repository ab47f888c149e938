/*
 * Supplies ObjectBox with the metadata for the Oxygen entity, and its column layout is identical
 * to HeartRate's. Every EntityInfo method returns a static constant, so all callers share the same
 * objects. Static fields initialize top to bottom, so INSTANCE must precede the properties and
 * PROPERTIES must follow them.
 */
package app.data.entity;

import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.OxygenCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Oxygen Info
 * */
public final class OxygenInfo implements EntityInfo<Oxygen> {


    public static final Class<Oxygen> ENTITY_CLASS = Oxygen.class;

    /**
     * Single shared factory that the store calls to open cursors for reading and writing Oxygen
     * objects.
     */
    public static final CursorFactory<Oxygen> CURSOR_FACTORY = new OxygenCursor.OxygenCursorFactory();
    public static final OxygenIdGetter ID_GETTER = new OxygenIdGetter();

    public static final OxygenInfo INSTANCE = new OxygenInfo();

    /**
     * Only this property passes true for the id flag; getIdProperty returns it and ID_GETTER reads
     * the same field from objects.
     */
    public static final Property<Oxygen> ID = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Oxygen> MID = new Property<>(INSTANCE, 1, 2, String.class, "mid");
    public static final Property<Oxygen> UPLOAD = new Property<>(INSTANCE, 2, 3, boolean.class, "upload");
    public static final Property<Oxygen> BLE_ADDRESS = new Property<>(INSTANCE, 3, 4, String.class, "bleAddress");
    public static final Property<Oxygen> DATE = new Property<>(INSTANCE, 4, 5, String.class, "date");
    public static final Property<Oxygen> DATE_YEAR = new Property<>(INSTANCE, 5, 6, int.class, "dateYear");

    public static final Property<Oxygen> DATE_MONTH = new Property<>(INSTANCE, 6, 7, int.class, "dateMonth");
    public static final Property<Oxygen> DATE_WEEK = new Property<>(INSTANCE, 7, 8, int.class, "dateWeek");
    public static final Property<Oxygen> DATE_DAY = new Property<>(INSTANCE, 8, 9, int.class, "dateDay");
    public static final Property<Oxygen> TIMESTAMP = new Property<>(INSTANCE, 9, 10, int.class, "timestamp");
    /**
     * One int reading per record, at ordinal 10 with property id 11.
     */
    public static final Property<Oxygen> VALUE = new Property<>(INSTANCE, 10, 11, int.class, "value");
    public static final Property<Oxygen> DATA = new Property<>(INSTANCE, 11, 12, String.class, "data");
    public static final Property<Oxygen> RESERVE0 = new Property<>(INSTANCE, 12, 13, String.class, "reserve0");
    public static final Property<Oxygen> RESERVE1 = new Property<>(INSTANCE, 13, 14, String.class, "reserve1");

    /**
     * Array positions must equal the ordinals 0 through 13 given above, because an ordinal is an
     * index into this array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Oxygen>[] PROPERTIES = new Property[]{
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
    public IdGetter<Oxygen> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public Property<Oxygen>[] getAllProperties() {
        return PROPERTIES;
    }

    @Override
    public Class<Oxygen> getEntityClass() {
        return ENTITY_CLASS;
    }

    @Override
    public CursorFactory<Oxygen> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return "Oxygen";
    }

    @Override
    public String getDbName() {
        // Stored name and entity name are the same string, so the table is named after the class.
        return "Oxygen";
    }

    @Override
    public Property<Oxygen> getIdProperty() {
        return ID;
    }

    @Override
    public int getEntityId() {
        // Entity id 4 places Oxygen in the store model, separate from HeartRate's 3.
        return 4;
    }

    /**
     * Unboxes nothing and has no state; it returns whatever getId yields on the object, and a null
     * object fails with NullPointerException.
     */
    public static final class OxygenIdGetter implements IdGetter<Oxygen> {
        @Override
        public long getId(Oxygen object) {
            return object.getId();
        }
    }

}
