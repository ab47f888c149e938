/*
 * Looks up the newest stored pressure record and the newest oxygen record for the current device
 * and the given userId, then emits whichever of them exist. Both lookups finish before anything is
 * emitted.
 */
package app.health.heartrate;

import app.data.entity.OxygenInfo;
import app.data.entity.PressureInfo;

import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;

import io.objectbox.query.QueryBuilder;

/**
 * Produces up to two items, the pressure record first and then the oxygen record, followed by onComplete().
 */
public class LatestVitalsEmitter implements io.reactivex.ObservableOnSubscribe<Object> {

    public final HeartRatePresenter owner;
    public final String userId;

    public LatestVitalsEmitter(HeartRatePresenter p, String userId) {

        this.owner = p;
        this.userId = userId;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Object> emitter) {

        HeartRateDataHolder holder = this.owner.model;
        String              userId  = this.userId;
        // refresh() copies the saved device address into holder.name, so the BLE_ADDRESS filter
        // uses the current address.
        holder.refresh();

        QueryBuilder<Pressure> pressureBuilder = holder.database.getPressureQuery();
        pressureBuilder.equal(PressureInfo.DATE, userId);
        pressureBuilder.equal(PressureInfo.BLE_ADDRESS, holder.name);
        // Descending timestamp order makes findFirst() return the most recent matching record, or
        // null when none match.
        pressureBuilder.orderDesc(PressureInfo.TIMESTAMP);

        Pressure pressure = (Pressure) pressureBuilder.build().findFirst();

        // The holder is read and refreshed again, so the oxygen lookup uses the address as it
        // stands at this point.
        HeartRateDataHolder holder2 = this.owner.model;
        String              userId2 = this.userId;
        holder2.refresh();
        QueryBuilder<Oxygen> oxygenBuilder = holder2.database.getOxygenQuery();
        oxygenBuilder.equal(OxygenInfo.DATE, userId2);
        oxygenBuilder.equal(OxygenInfo.BLE_ADDRESS, holder2.name);
        oxygenBuilder.orderDesc(OxygenInfo.TIMESTAMP);

        Oxygen oxygen = (Oxygen) oxygenBuilder.build().findFirst();

        // Absent records are skipped, so with no pressure stored the oxygen record arrives as the
        // only item.
        if (pressure != null) {
            emitter.onNext(pressure);
        }

        if (oxygen != null) {
            emitter.onNext(oxygen);
        }

        emitter.onComplete();
    }

}
