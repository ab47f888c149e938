package app.health.heartrate;

import com.fentevia.data.bean.Oxygen;

/**
 * Passes the single stored oxygen value to a(...), then calls g().
 */
public class OxygenEmitter implements d.c.g_2<Oxygen> {

    public final Oxygen latest;

    public OxygenEmitter(HeartRatePresenter owner, Oxygen latest) {

        this.latest = latest;
    }

    @Override
    public void a(d.c.f_2<Oxygen> emitter) {

        Oxygen oxygen = this.latest;
        ((d.c.e.e.b.b_2.a_2) emitter).a(oxygen);
        ((d.c.e.e.b.b_2.a_2) emitter).g();
    }
}
