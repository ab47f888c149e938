package app.data.entity;

import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.StepsCursor;

import d.b.c_2;
import d.b.f_2;
import d.b.b.a_2;
import d.b.b.b_2;

/** Entity metadata (properties, cursor factory, id getter) for {@link Steps}. */
public final class StepsInfo implements c_2<Steps> {

    public static final java.lang.Class<Steps> entityClass = Steps.class;

    public static final a_2<Steps> cursorFactory = new StepsCursor.StepsCursorFactory();

    public static final StepsKeyGetter keyGetter = new StepsKeyGetter();

    public static final StepsInfo instance = new StepsInfo();

    public static final f_2<Steps> id = new f_2<>(instance, 0, 1, long.class,
        "id", true, "id");

    public static final f_2<Steps> mid = new f_2<>(instance, 1, 2, java.lang.String.class,
        "mid");

    public static final f_2<Steps> upload = new f_2<>(instance, 2, 3, boolean.class,
        "upload");

    public static final f_2<Steps> dayData = new f_2<>(instance, 3, 21, boolean.class,
        "dayData");

    public static final f_2<Steps> bleAddress = new f_2<>(instance, 4, 4, java.lang.String.class,
        "bleAddress");

    public static final f_2<Steps> date = new f_2<>(instance, 5, 20, java.lang.String.class,
        "date");

    public static final f_2<Steps> dateYear = new f_2<>(instance, 6, 6, int.class,
        "dateYear");

    public static final f_2<Steps> dateMonth = new f_2<>(instance, 7, 7, int.class,
        "dateMonth");

    public static final f_2<Steps> dateWeek = new f_2<>(instance, 8, 8, int.class,
        "dateWeek");

    public static final f_2<Steps> dateDay = new f_2<>(instance, 9, 9, int.class,
        "dateDay");

    public static final f_2<Steps> dateHour = new f_2<>(instance, 10, 10, int.class,
        "dateHour");

    public static final f_2<Steps> timestamp = new f_2<>(instance, 11, 17, int.class,
        "timestamp");

    public static final f_2<Steps> mode = new f_2<>(instance, 12, 18, int.class,
        "mode");

    public static final f_2<Steps> time = new f_2<>(instance, 13, 19, int.class,
        "time");

    public static final f_2<Steps> steps = new f_2<>(instance, 14, 11, int.class,
        "steps");

    public static final f_2<Steps> distance = new f_2<>(instance, 15, 12, int.class,
        "distance");

    public static final f_2<Steps> calorie = new f_2<>(instance, 16, 13, int.class,
        "calorie");

    public static final f_2<Steps> data = new f_2<>(instance, 17, 14, java.lang.String.class,
        "data");

    public static final f_2<Steps> reserve0 = new f_2<>(instance, 18, 15, java.lang.String.class,
        "reserve0");

    public static final f_2<Steps> reserve1 = new f_2<>(instance, 19, 16, java.lang.String.class,
        "reserve1");

    @SuppressWarnings("unchecked")
    public static final f_2<Steps>[] __ALL_PROPERTIES = new f_2[]{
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
    public b_2<Steps> a() {
        return keyGetter;
    }

    @Override
    public f_2<Steps>[] b() {
        return __ALL_PROPERTIES;
    }

    @Override
    public java.lang.Class<Steps> c() {
        return entityClass;
    }

    @Override
    public a_2<Steps> e() {
        return cursorFactory;
    }

    @Override
    public java.lang.String d() {
        return "Steps";
    }

    @Override
    public int f() {
        return 2;
    }

    public static final class StepsKeyGetter implements b_2<Steps> {
        @Override
        public long a(Steps entity) {
            return entity.getId();
        }
    }
}
