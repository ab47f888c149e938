/*
 * Describes the stored Sleep record to the ObjectBox runtime. It lists fourteen persisted fields
 * as Property objects, supplies the cursor factory that maps rows to objects, and gives an id
 * getter for the long key. All state is static and final, and Java runs these static initialisers
 * top to bottom, so the order of the fields matters.
 */
package app.data.entity;

import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.SleepCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Entity metadata (properties, cursor factory, id getter) for {@link Sleep}. */
public final class SleepInfo implements EntityInfo<Sleep> {

    public static final java.lang.Class<Sleep> entityClass = Sleep.class;

    public static final CursorFactory<Sleep> cursorFactory = new SleepCursor.SleepCursorFactory();

    public static final SleepKeyGetter keyGetter = new SleepKeyGetter();

    /**
     * Created before any Property field because every Property constructor receives it as owner;
     * placed below them, it would still be null when they are built.
     */
    public static final SleepInfo instance = new SleepInfo();

    /**
     * Arguments are owner, ordinal, property id, Java type and name; the extra true and "id" mark
     * this long as the entity's key and give its stored name.
     */
    public static final Property<Sleep> id = new Property<>(instance, 0, 1, long.class,
        "id", true, "id");

    public static final Property<Sleep> mid = new Property<>(instance, 1, 2, java.lang.String.class,
        "mid");

    public static final Property<Sleep> upload = new Property<>(instance, 2, 3, boolean.class,
        "upload");

    public static final Property<Sleep> bleAddress = new Property<>(instance, 3, 4, java.lang.String.class,
        "bleAddress");

    public static final Property<Sleep> date = new Property<>(instance, 4, 5, java.lang.String.class,
        "date");

    public static final Property<Sleep> dateYear = new Property<>(instance, 5, 6, int.class,
        "dateYear");

    public static final Property<Sleep> dateMonth = new Property<>(instance, 6, 7, int.class,
        "dateMonth");

    public static final Property<Sleep> dateWeek = new Property<>(instance, 7, 8, int.class,
        "dateWeek");

    public static final Property<Sleep> dateDay = new Property<>(instance, 8, 9, int.class,
        "dateDay");

    public static final Property<Sleep> timestamp = new Property<>(instance, 9, 10, int.class,
        "timestamp");

    public static final Property<Sleep> mode = new Property<>(instance, 10, 11, int.class,
        "mode");

    public static final Property<Sleep> data = new Property<>(instance, 11, 12, java.lang.String.class,
        "data");

    public static final Property<Sleep> reserve0 = new Property<>(instance, 12, 13, java.lang.String.class,
        "reserve0");

    public static final Property<Sleep> reserve1 = new Property<>(instance, 13, 14, java.lang.String.class,
        "reserve1");

    /**
     * Each entry sits at the index given by its ordinal (id at 0, reserve1 at 13), and the array
     * must come after the fields or its slots would hold null.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Sleep>[] __ALL_PROPERTIES = new Property[]{
        id,
        mid,
        upload,
        bleAddress,
        date,
        dateYear,
        dateMonth,
        dateWeek,
        dateDay,
        timestamp,
        mode,
        data,
        reserve0,
        reserve1
    };

    @Override
    public IdGetter<Sleep> getIdGetter() {
        return keyGetter;
    }

    @Override
    public Property<Sleep>[] getAllProperties() {
        // Returns the shared static array itself rather than a copy, so a caller that writes into
        // it changes the metadata for every user.
        return __ALL_PROPERTIES;
    }

    @Override
    public java.lang.Class<Sleep> getEntityClass() {
        return entityClass;
    }

    @Override
    public CursorFactory<Sleep> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public java.lang.String getEntityName() {
        return "Sleep";
    }

    @Override
    public java.lang.String getDbName() {
        // Same string as the entity name, so the stored name and the Java-side name agree.
        return "Sleep";
    }

    @Override
    public Property<Sleep> getIdProperty() {
        return id;
    }

    @Override
    public int getEntityId() {
        // Fixed model id 6, distinct from the 2, 8, 9 and 10 returned by the sibling descriptors.
        return 6;
    }

    public static final class SleepKeyGetter implements IdGetter<Sleep> {
        @Override
        public long getId(Sleep entity) {
            // Reads the key straight from the entity; a null entity throws NullPointerException
            // here.
            return entity.getId();
        }
    }
}
