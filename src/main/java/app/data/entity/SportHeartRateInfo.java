package app.data.entity;

import com.fentevia.data.bean.SportHeartRate;
import com.fentevia.data.bean.SportHeartRateCursor;

import d.b.c_2;
import d.b.f_2;
import d.b.b.a_2;
import d.b.b.b_2;

/** Entity metadata (properties, cursor factory, id getter) for {@link SportHeartRate}. */
public final class SportHeartRateInfo implements c_2<SportHeartRate> {

    public static final java.lang.Class<SportHeartRate> entityClass = SportHeartRate.class;

    public static final a_2<SportHeartRate> cursorFactory = new SportHeartRateCursor.SportHeartRateCursorFactory();

    public static final SportHeartRateKeyGetter keyGetter = new SportHeartRateKeyGetter();

    public static final SportHeartRateInfo instance = new SportHeartRateInfo();

    public static final f_2<SportHeartRate> id = new f_2<>(instance, 0, 1, long.class,
        "id", true, "id");

    public static final f_2<SportHeartRate> upload = new f_2<>(instance, 1, 2, boolean.class,
        "upload");

    public static final f_2<SportHeartRate> startTimestamp = new f_2<>(instance, 2, 3, long.class,
        "startTimestamp");

    public static final f_2<SportHeartRate> timestamp = new f_2<>(instance, 3, 4, int.class,
        "timestamp");

    public static final f_2<SportHeartRate> value = new f_2<>(instance, 4, 5, int.class,
        "value");

    @SuppressWarnings("unchecked")
    public static final f_2<SportHeartRate>[] __ALL_PROPERTIES = new f_2[]{
        id,
        upload,
        startTimestamp,
        timestamp,
        value
    };

    @Override
    public b_2<SportHeartRate> a() {
        return keyGetter;
    }

    @Override
    public f_2<SportHeartRate>[] b() {
        return __ALL_PROPERTIES;
    }

    @Override
    public java.lang.Class<SportHeartRate> c() {
        return entityClass;
    }

    @Override
    public a_2<SportHeartRate> e() {
        return cursorFactory;
    }

    @Override
    public java.lang.String d() {
        return "SportHeartRate";
    }

    @Override
    public int f() {
        return 9;
    }

    public static final class SportHeartRateKeyGetter implements b_2<SportHeartRate> {
        @Override
        public long a(SportHeartRate entity) {
            return entity.getId();
        }
    }
}
