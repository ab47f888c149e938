package app.health.heartrate;

import com.fentevia.data.bean.HeartRate;

/**
 * Passes the single stored heart rate to a(...), then calls g().
 */
public class HeartRateEmitter implements d.c.g_2<HeartRate> {

    public final HeartRate latestHeartRate;

    /**
     * Only the heart rate is kept; the owner is not stored.
     */
    public HeartRateEmitter(HeartRatePresenter owner, HeartRate latest) {

        this.latestHeartRate = latest;
    }


    @Override
    public void a(d.c.f_2<HeartRate> emitter) {

        HeartRate heartRate = this.latestHeartRate;

        ((d.c.e.e.b.b_2.a_2) emitter).a(heartRate);
        ((d.c.e.e.b.b_2.a_2) emitter).g();
    }

}
