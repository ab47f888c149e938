package app.data.entity;

import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.SleepCursor;

import d.b.c_2;
import d.b.f_2;
import d.b.b.a_2;
import d.b.b.b_2;

/** Entity metadata (properties, cursor factory, id getter) for {@link Sleep}. */
public final class SleepInfo implements c_2<Sleep> {

    public static final java.lang.Class<Sleep> entityClass = Sleep.class;

    public static final a_2<Sleep> cursorFactory = new SleepCursor.SleepCursorFactory();

    public static final SleepKeyGetter keyGetter = new SleepKeyGetter();

    public static final SleepInfo instance = new SleepInfo();

    public static final f_2<Sleep> id = new f_2<>(instance, 0, 1, long.class,
        "id", true, "id");

    public static final f_2<Sleep> mid = new f_2<>(instance, 1, 2, java.lang.String.class,
        "mid");

    public static final f_2<Sleep> upload = new f_2<>(instance, 2, 3, boolean.class,
        "upload");

    public static final f_2<Sleep> bleAddress = new f_2<>(instance, 3, 4, java.lang.String.class,
        "bleAddress");

    public static final f_2<Sleep> date = new f_2<>(instance, 4, 5, java.lang.String.class,
        "date");

    public static final f_2<Sleep> dateYear = new f_2<>(instance, 5, 6, int.class,
        "dateYear");

    public static final f_2<Sleep> dateMonth = new f_2<>(instance, 6, 7, int.class,
        "dateMonth");

    public static final f_2<Sleep> dateWeek = new f_2<>(instance, 7, 8, int.class,
        "dateWeek");

    public static final f_2<Sleep> dateDay = new f_2<>(instance, 8, 9, int.class,
        "dateDay");

    public static final f_2<Sleep> timestamp = new f_2<>(instance, 9, 10, int.class,
        "timestamp");

    public static final f_2<Sleep> mode = new f_2<>(instance, 10, 11, int.class,
        "mode");

    public static final f_2<Sleep> data = new f_2<>(instance, 11, 12, java.lang.String.class,
        "data");

    public static final f_2<Sleep> reserve0 = new f_2<>(instance, 12, 13, java.lang.String.class,
        "reserve0");

    public static final f_2<Sleep> reserve1 = new f_2<>(instance, 13, 14, java.lang.String.class,
        "reserve1");

    @SuppressWarnings("unchecked")
    public static final f_2<Sleep>[] __ALL_PROPERTIES = new f_2[]{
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
    public b_2<Sleep> a() {
        return keyGetter;
    }

    @Override
    public f_2<Sleep>[] b() {
        return __ALL_PROPERTIES;
    }

    @Override
    public java.lang.Class<Sleep> c() {
        return entityClass;
    }

    @Override
    public a_2<Sleep> e() {
        return cursorFactory;
    }

    @Override
    public java.lang.String d() {
        return "Sleep";
    }

    @Override
    public int f() {
        return 6;
    }

    public static final class SleepKeyGetter implements b_2<Sleep> {
        @Override
        public long a(Sleep entity) {
            return entity.getId();
        }
    }
}
