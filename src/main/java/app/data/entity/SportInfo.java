package app.data.entity;

import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.SportCursor;

import d.b.c_2;
import d.b.f_2;
import d.b.b.a_2;
import d.b.b.b_2;

/** Entity metadata (properties, cursor factory, id getter) for {@link Sport}. */
public final class SportInfo implements c_2<Sport> {

    public static final java.lang.Class<Sport> entityClass = Sport.class;

    public static final a_2<Sport> cursorFactory = new SportCursor.SportCursorFactory();

    public static final SportKeyGetter keyGetter = new SportKeyGetter();

    public static final SportInfo instance = new SportInfo();

    public static final f_2<Sport> id = new f_2<>(instance, 0, 1, long.class,
        "id", true, "id");

    public static final f_2<Sport> mid = new f_2<>(instance, 1, 2, java.lang.String.class,
        "mid");

    public static final f_2<Sport> upload = new f_2<>(instance, 2, 3, boolean.class,
        "upload");

    public static final f_2<Sport> bleAddress = new f_2<>(instance, 3, 4, java.lang.String.class,
        "bleAddress");

    public static final f_2<Sport> dateStr = new f_2<>(instance, 4, 21, java.lang.String.class,
        "dateStr");

    public static final f_2<Sport> startTimestamp = new f_2<>(instance, 5, 6, long.class,
        "startTimestamp");

    public static final f_2<Sport> endTimestamp = new f_2<>(instance, 6, 7, long.class,
        "endTimestamp");

    public static final f_2<Sport> mode = new f_2<>(instance, 7, 8, int.class,
        "mode");

    public static final f_2<Sport> duration = new f_2<>(instance, 8, 9, int.class,
        "duration");

    public static final f_2<Sport> step = new f_2<>(instance, 9, 10, int.class,
        "step");

    public static final f_2<Sport> distance = new f_2<>(instance, 10, 11, int.class,
        "distance");

    public static final f_2<Sport> calories = new f_2<>(instance, 11, 12, int.class,
        "calories");

    public static final f_2<Sport> time = new f_2<>(instance, 12, 13, int.class,
        "time");

    public static final f_2<Sport> averageSpeed = new f_2<>(instance, 13, 14, int.class,
        "averageSpeed");

    public static final f_2<Sport> averageEveryKMTime = new f_2<>(instance, 14, 15, int.class,
        "averageEveryKMTime");

    public static final f_2<Sport> averagePace = new f_2<>(instance, 15, 16, int.class,
        "averagePace");

    public static final f_2<Sport> averageStride = new f_2<>(instance, 16, 17, int.class,
        "averageStride");

    public static final f_2<Sport> averageHeartRate = new f_2<>(instance, 17, 18, int.class,
        "averageHeartRate");

    public static final f_2<Sport> maximumHeartRate = new f_2<>(instance, 18, 19, int.class,
        "maximumHeartRate");

    public static final f_2<Sport> reserve0 = new f_2<>(instance, 19, 20, java.lang.String.class,
        "reserve0");

    public static final f_2<Sport> reserve1 = new f_2<>(instance, 20, 22, int.class,
        "reserve1");

    @SuppressWarnings("unchecked")
    public static final f_2<Sport>[] __ALL_PROPERTIES = new f_2[]{
        id,
        mid,
        upload,
        bleAddress,
        dateStr,
        startTimestamp,
        endTimestamp,
        mode,
        duration,
        step,
        distance,
        calories,
        time,
        averageSpeed,
        averageEveryKMTime,
        averagePace,
        averageStride,
        averageHeartRate,
        maximumHeartRate,
        reserve0,
        reserve1
    };

    @Override
    public b_2<Sport> a() {
        return keyGetter;
    }

    @Override
    public f_2<Sport>[] b() {
        return __ALL_PROPERTIES;
    }

    @Override
    public java.lang.Class<Sport> c() {
        return entityClass;
    }

    @Override
    public a_2<Sport> e() {
        return cursorFactory;
    }

    @Override
    public java.lang.String d() {
        return "Sport";
    }

    @Override
    public int f() {
        return 8;
    }

    public static final class SportKeyGetter implements b_2<Sport> {
        @Override
        public long a(Sport entity) {
            return entity.getId();
        }
    }
}
