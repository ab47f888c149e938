package app.health.heartrate;

import app.data.entity.HeartRateInfo;

import com.fentevia.data.bean.HeartRate;

import io.objectbox.query.QueryBuilder;

import java.util.List;

/**
 * Loads the heart-rate records for one device, filtered by the given userId and the current device
 * address.
 */
public class HeartRateListQuery implements io.reactivex.ObservableOnSubscribe<List<HeartRate>> {

  public final HeartRatePresenter holder;
  public final String userId;

  public HeartRateListQuery(HeartRatePresenter holder, String userId) {

    this.holder = holder;
      this.userId = userId;
  }

  /** Called for each observer to create the events to emit. */
  @Override
  public void subscribe(io.reactivex.ObservableEmitter<List<HeartRate>> emitter) {

    HeartRateDataHolder model = this.holder.model;
    String userId = this.userId;
      // Refresh first, so that the BLE_ADDRESS filter below uses the current device address.
      model.refresh();

      QueryBuilder<HeartRate> builder = model.database.getHeartRateQuery();
      // The constructor's userId is matched against the DATE property.
      builder.equal(HeartRateInfo.DATE, userId);
      builder.equal(HeartRateInfo.BLE_ADDRESS, model.name);
      builder.orderDesc(HeartRateInfo.TIMESTAMP);

      List<HeartRate> data = builder.build().find();
      // An empty or null result sends nothing through onNext(...); onComplete() is still called, so subscribers
      // always reach their end handler.
      if (data != null && !data.isEmpty()) {
          emitter.onNext(data);
      }
      emitter.onComplete();
  }
}
