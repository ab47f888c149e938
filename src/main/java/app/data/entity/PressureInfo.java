/*
 * Declares the Pressure entity's metadata for ObjectBox, following the HeartRate and Oxygen layout
 * but with two readings in place of one value. The EntityInfo methods only return static
 * constants, so the store reads its class, cursor factory, id getter and properties from them.
 * INSTANCE comes before the properties that reference it, and PROPERTIES comes after them, to fit
 * Java's top-to-bottom static initialization.
 */
package app.data.entity;

import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.PressureCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Pressure Info
 * */
public final class PressureInfo implements EntityInfo<Pressure> {


    public static final Class<Pressure> ENTITY_CLASS = Pressure.class;

    public static final CursorFactory<Pressure> CURSOR_FACTORY = new PressureCursor.PressureCursorFactory();
    public static final PressureIdGetter ID_GETTER = new PressureIdGetter();

    /**
     * Declared ahead of every Property below; if it came later they would capture a null owning
     * entity.
     */
    public static final PressureInfo INSTANCE = new PressureInfo();

    /**
     * The true flag and the "id" database name mark this long field as the primary key, at ordinal
     * 0 and property id 1.
     */
    public static final Property<Pressure> ID = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Pressure> MID = new Property<>(INSTANCE, 1, 2, String.class, "mid");
    public static final Property<Pressure> UPLOAD = new Property<>(INSTANCE, 2, 3, boolean.class, "upload");
    public static final Property<Pressure> BLE_ADDRESS = new Property<>(INSTANCE, 3, 4, String.class, "bleAddress");
    public static final Property<Pressure> DATE = new Property<>(INSTANCE, 4, 5, String.class, "date");
    public static final Property<Pressure> DATE_YEAR = new Property<>(INSTANCE, 5, 6, int.class, "dateYear");

    public static final Property<Pressure> DATE_MONTH = new Property<>(INSTANCE, 6, 7, int.class, "dateMonth");
    public static final Property<Pressure> DATE_WEEK = new Property<>(INSTANCE, 7, 8, int.class, "dateWeek");
    public static final Property<Pressure> DATE_DAY = new Property<>(INSTANCE, 8, 9, int.class, "dateDay");
    public static final Property<Pressure> TIMESTAMP = new Property<>(INSTANCE, 9, 10, int.class, "timestamp");

    /**
     * Two int readings replace the single VALUE of the other entities, moving every later property
     * up by one: DATA sits at ordinal 12 with id 13, and RESERVE1 at 14 with id 15.
     */
    public static final Property<Pressure> LOW_VALUE = new Property<>(INSTANCE, 10, 11, int.class, "lowValue");
    public static final Property<Pressure> HIGH_VALUE = new Property<>(INSTANCE, 11, 12, int.class, "highValue");
    public static final Property<Pressure> DATA = new Property<>(INSTANCE, 12, 13, String.class, "data");
    public static final Property<Pressure> RESERVE0 = new Property<>(INSTANCE, 13, 14, String.class, "reserve0");
    public static final Property<Pressure> RESERVE1 = new Property<>(INSTANCE, 14, 15, String.class, "reserve1");

    /**
     * Holds 15 entries, and entry i must be the property with ordinal i; a mismatch would pair
     * fields with the wrong slots.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Pressure>[] PROPERTIES = new Property[]{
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
        LOW_VALUE,
        HIGH_VALUE,
        DATA,
            RESERVE0,
            RESERVE1,
    };

    @Override
    public IdGetter<Pressure> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public Property<Pressure>[] getAllProperties() {
        return PROPERTIES;
    }

    @Override
    public Class<Pressure> getEntityClass() {
        return ENTITY_CLASS;
    }

    @Override
    public CursorFactory<Pressure> getCursorFactory() {
        // One factory instance serves every cursor the store opens for Pressure.
        return CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return "Pressure";
    }

    @Override
    public String getDbName() {
        return "Pressure";
    }

    @Override
    public Property<Pressure> getIdProperty() {
        return ID;
    }

    @Override
    public int getEntityId() {
        // Pressure's id in the store model is 5, unlike the 3 and 4 used above.
        return 5;
    }

    /**
     * Stateless getter shared through ID_GETTER; it calls getId on the object, so passing null
     * throws NullPointerException.
     */
    public static final class PressureIdGetter implements IdGetter<Pressure> {
        @Override
        public long getId(Pressure object) {
            return object.getId();
        }
    }

}
