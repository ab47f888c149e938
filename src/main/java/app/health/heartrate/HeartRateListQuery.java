package app.health.heartrate;

import app.data.entity.HeartRateInfo;

import com.fentevia.data.bean.HeartRate;

import io.objectbox.query.QueryBuilder;

import java.util.List;

/**
 * Loads the heart-rate records for one device, filtered by the given userId and the current device
 * address.
 */
public class HeartRateListQuery implements d.c.g_2<List<HeartRate>> {

  public final HeartRatePresenter holder;
  public final String userId;

  public HeartRateListQuery(HeartRatePresenter holder, String userId) {

    this.holder = holder;
      this.userId = userId;
  }

  /** Called for each observer to create the events to emit. */
  @Override
  public void a(d.c.f_2<List<HeartRate>> emitter) {

    HeartRateDataHolder model = this.holder.model;
    String userId = this.userId;
      // Refresh first, so that the BLE_ADDRESS filter below uses the current device address.
      model.refresh();

      QueryBuilder<HeartRate> builder = model.database.getHeartRateQuery();
      // The constructor's userId is matched against the DATE property.
      builder.a(HeartRateInfo.DATE, userId);
      builder.a(HeartRateInfo.BLE_ADDRESS, model.name);
      builder.a(HeartRateInfo.TIMESTAMP);

      List<HeartRate> data = builder.a().c();
      // An empty or null result sends nothing through a(...); g() is still called, so subscribers
      // always reach their end handler.
      if (data != null && !data.isEmpty()) {
          ((d.c.e.e.b.b_2.a_2) emitter).a(data);
      }
      ((d.c.e.e.b.b_2.a_2) emitter).g();
  }
}
