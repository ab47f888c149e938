/*
 * Loads every oxygen record stored for the current device and the given userId, newest first, and
 * emits them as one list per subscription.
 */
package app.health.heartrate;

import app.data.entity.OxygenInfo;

import com.fentevia.data.bean.Oxygen;

import io.objectbox.query.QueryBuilder;

import java.util.List;

public class OxygenListEmitter implements io.reactivex.ObservableOnSubscribe<List<Oxygen>> {

    public final HeartRatePresenter owner;
    public final String userId;

    public OxygenListEmitter(HeartRatePresenter p, String userId) {

        this.owner = p;
        this.userId = userId;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<List<Oxygen>> emitter) {
        HeartRateDataHolder holder = this.owner.model;
        String userId = this.userId;
        // Refreshing first copies the saved device address into holder.name, which the BLE_ADDRESS
        // filter below reads.
        holder.refresh();

        QueryBuilder<Oxygen> builder = holder.database.getOxygenQuery();
        builder.equal(OxygenInfo.DATE, userId);
        builder.equal(OxygenInfo.BLE_ADDRESS, holder.name);
        // Newest first, so the first element of the list has the largest timestamp.
        builder.orderDesc(OxygenInfo.TIMESTAMP);

        List<Oxygen> data = builder.build().find();
        // An empty result sends no list, but onComplete() still runs, so the subscriber releases its
        // handle.
        if (data != null && !data.isEmpty()) {
            emitter.onNext(data);
        }
        emitter.onComplete();
    }
}
