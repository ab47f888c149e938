/*
 * Describes the Steps record to ObjectBox. It covers twenty persisted fields, including date
 * parts, an hour field, step, distance and calorie counts and text data, plus its cursor factory
 * and id getter. The shared instance is built before the properties that take it, and the property
 * array is assembled after them, because Java runs these static initialisers top to bottom.
 * Ordinals follow field order, but property ids are scattered.
 */
package app.data.entity;

import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.StepsCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Entity metadata (properties, cursor factory, id getter) for {@link Steps}. */
public final class StepsInfo implements EntityInfo<Steps> {

    public static final java.lang.Class<Steps> entityClass = Steps.class;

    public static final CursorFactory<Steps> cursorFactory = new StepsCursor.StepsCursorFactory();

    public static final StepsKeyGetter keyGetter = new StepsKeyGetter();

    /**
     * Placed before the properties because each receives it as owner; any later placement would
     * leave them holding null.
     */
    public static final StepsInfo instance = new StepsInfo();

    public static final Property<Steps> id = new Property<>(instance, 0, 1, long.class,
        "id", true, "id");

    public static final Property<Steps> mid = new Property<>(instance, 1, 2, java.lang.String.class,
        "mid");

    public static final Property<Steps> upload = new Property<>(instance, 2, 3, boolean.class,
        "upload");

    /**
     * Ordinal 3 with property id 21. In this class ids do not track position: date is ordinal 5
     * with id 20, and steps is ordinal 14 with id 11. Look up both numbers rather than inferring
     * one from the other.
     */
    public static final Property<Steps> dayData = new Property<>(instance, 3, 21, boolean.class,
        "dayData");

    public static final Property<Steps> bleAddress = new Property<>(instance, 4, 4, java.lang.String.class,
        "bleAddress");

    public static final Property<Steps> date = new Property<>(instance, 5, 20, java.lang.String.class,
        "date");

    public static final Property<Steps> dateYear = new Property<>(instance, 6, 6, int.class,
        "dateYear");

    public static final Property<Steps> dateMonth = new Property<>(instance, 7, 7, int.class,
        "dateMonth");

    public static final Property<Steps> dateWeek = new Property<>(instance, 8, 8, int.class,
        "dateWeek");

    public static final Property<Steps> dateDay = new Property<>(instance, 9, 9, int.class,
        "dateDay");

    public static final Property<Steps> dateHour = new Property<>(instance, 10, 10, int.class,
        "dateHour");

    /**
     * From timestamp to time the ids are 17, 18 and 19, while the ordinals are 11 to 13; the
     * ordinals still match the array positions below.
     */
    public static final Property<Steps> timestamp = new Property<>(instance, 11, 17, int.class,
        "timestamp");

    public static final Property<Steps> mode = new Property<>(instance, 12, 18, int.class,
        "mode");

    public static final Property<Steps> time = new Property<>(instance, 13, 19, int.class,
        "time");

    public static final Property<Steps> steps = new Property<>(instance, 14, 11, int.class,
        "steps");

    public static final Property<Steps> distance = new Property<>(instance, 15, 12, int.class,
        "distance");

    public static final Property<Steps> calorie = new Property<>(instance, 16, 13, int.class,
        "calorie");

    public static final Property<Steps> data = new Property<>(instance, 17, 14, java.lang.String.class,
        "data");

    public static final Property<Steps> reserve0 = new Property<>(instance, 18, 15, java.lang.String.class,
        "reserve0");

    public static final Property<Steps> reserve1 = new Property<>(instance, 19, 16, java.lang.String.class,
        "reserve1");

    /**
     * Entries must appear in ordinal order, 0 to 19, so dayData sits fourth even though its
     * property id, 21, is the largest.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Steps>[] __ALL_PROPERTIES = new Property[]{
        id,
        mid,
        upload,
        dayData,
        bleAddress,
        date,
        dateYear,
        dateMonth,
        dateWeek,
        dateDay,
        dateHour,
        timestamp,
        mode,
        time,
        steps,
        distance,
        calorie,
        data,
        reserve0,
        reserve1
    };

    @Override
    public IdGetter<Steps> getIdGetter() {
        return keyGetter;
    }

    @Override
    public Property<Steps>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public java.lang.Class<Steps> getEntityClass() {
        return entityClass;
    }

    @Override
    public CursorFactory<Steps> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public java.lang.String getEntityName() {
        return "Steps";
    }

    @Override
    public java.lang.String getDbName() {
        return "Steps";
    }

    @Override
    public Property<Steps> getIdProperty() {
        return id;
    }

    @Override
    public int getEntityId() {
        // Model id 2 for this entity, the lowest among the sibling descriptors.
        return 2;
    }

    public static final class StepsKeyGetter implements IdGetter<Steps> {
        @Override
        public long getId(Steps entity) {
            // Delegates to the entity's getter; a null entity throws NullPointerException.
            return entity.getId();
        }
    }
}
