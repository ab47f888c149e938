package app.data.entity;

import com.fentevia.data.bean.SportSpeed;
import com.fentevia.data.bean.SportSpeedCursor;

import d.b.c_2;
import d.b.f_2;
import d.b.b.a_2;
import d.b.b.b_2;

/** Entity metadata (properties, cursor factory, id getter) for {@link SportSpeed}. */
public final class SportSpeedInfo implements c_2<SportSpeed> {

    public static final java.lang.Class<SportSpeed> entityClass = SportSpeed.class;

    public static final a_2<SportSpeed> cursorFactory = new SportSpeedCursor.SportSpeedCursorFactory();

    public static final SportSpeedKeyGetter keyGetter = new SportSpeedKeyGetter();

    public static final SportSpeedInfo instance = new SportSpeedInfo();

    public static final f_2<SportSpeed> id = new f_2<>(instance, 0, 1, long.class,
        "id", true, "id");

    public static final f_2<SportSpeed> upload = new f_2<>(instance, 1, 2, boolean.class,
        "upload");

    public static final f_2<SportSpeed> startTimestamp = new f_2<>(instance, 2, 3, long.class,
        "startTimestamp");

    public static final f_2<SportSpeed> type = new f_2<>(instance, 3, 4, int.class,
        "type");

    public static final f_2<SportSpeed> value = new f_2<>(instance, 4, 5, int.class,
        "value");

    @SuppressWarnings("unchecked")
    public static final f_2<SportSpeed>[] __ALL_PROPERTIES = new f_2[]{
        id,
        upload,
        startTimestamp,
        type,
        value
    };

    @Override
    public b_2<SportSpeed> a() {
        return keyGetter;
    }

    @Override
    public f_2<SportSpeed>[] b() {
        return __ALL_PROPERTIES;
    }

    @Override
    public java.lang.Class<SportSpeed> c() {
        return entityClass;
    }

    @Override
    public a_2<SportSpeed> e() {
        return cursorFactory;
    }

    @Override
    public java.lang.String d() {
        return "SportSpeed";
    }

    @Override
    public int f() {
        return 10;
    }

    public static final class SportSpeedKeyGetter implements b_2<SportSpeed> {
        @Override
        public long a(SportSpeed entity) {
            return entity.getId();
        }
    }
}
