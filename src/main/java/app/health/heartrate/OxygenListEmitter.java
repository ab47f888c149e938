package app.health.heartrate;

import app.data.entity.OxygenInfo;

import com.fentevia.data.bean.Oxygen;

import io.objectbox.query.QueryBuilder;

import java.util.List;

/**
 * Loads the oxygen records for one device, filtered by userId on DATE and by the current address.
 */
public class OxygenListEmitter implements d.c.g_2<List<Oxygen>> {

    public final HeartRatePresenter owner;
    public final String userId;

    public OxygenListEmitter(HeartRatePresenter p, String userId) {

        this.owner = p;
        this.userId = userId;
    }

    @Override
    public void a(d.c.f_2<List<Oxygen>> emitter) {
        HeartRateDataHolder holder = this.owner.model;
        String userId = this.userId;
        // Refresh first, so that the BLE_ADDRESS filter uses the current device address.
        holder.refresh();

        QueryBuilder<Oxygen> builder = holder.database.getOxygenQuery();
        builder.a(OxygenInfo.DATE, userId);
        builder.a(OxygenInfo.BLE_ADDRESS, holder.name);
        builder.a(OxygenInfo.TIMESTAMP);

        List<Oxygen> data = builder.a().c();
        // An empty result sends no list, but g() still runs, so the subscriber releases its
        // handle.
        if (data != null && !data.isEmpty()) {
            ((d.c.e.e.b.b_2.a_2) emitter).a(data);
        }
        ((d.c.e.e.b.b_2.a_2) emitter).g();
    }
}
