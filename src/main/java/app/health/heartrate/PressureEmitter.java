package app.health.heartrate;

import com.fentevia.data.bean.Pressure;

/**
 * Passes the single stored pressure to a(...), then calls g().
 */
public class PressureEmitter implements d.c.g_2<Pressure> {

    public final Pressure latest;

    public PressureEmitter(HeartRatePresenter owner, Pressure latest) {

        this.latest = latest;
    }

    @Override
    public void a(d.c.f_2<Pressure> emitter) {

        Pressure pressure = this.latest;
        ((d.c.e.e.b.b_2.a_2) emitter).a(pressure);
        ((d.c.e.e.b.b_2.a_2) emitter).g();
    }
}
