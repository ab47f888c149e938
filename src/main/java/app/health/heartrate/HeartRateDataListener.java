/*
 * Forwards data change callbacks to the heart rate fragment's presenter. Heart rate, pressure and
 * oxygen updates each reach a matching presenter method. Sport, sleep and step changes are
 * dropped.
 */
package app.health.heartrate;

import app.listener.DataListener;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.function.health.heartrate.HeartRateFragment;

public class HeartRateDataListener implements DataListener {

    public final HeartRateFragment fragment;

    public HeartRateDataListener(HeartRateFragment f) {

        this.fragment = f;
    }

    @Override
    public void onDataChanged(HeartRate latestHeartRate) {
        // The presenter is fetched from the fragment on every callback rather than kept, so a
        // presenter replaced on the fragment is picked up. The cast throws ClassCastException if
        // the fragment holds a different presenter type.
        HeartRatePresenter presenter = (HeartRatePresenter) HeartRateFragment.getPresenter(fragment);
        presenter.updateHeartRate(latestHeartRate);
    }

    @Override
    public void onDataChanged(Pressure latestPressure) {
        HeartRatePresenter presenter = (HeartRatePresenter) HeartRateFragment.getPresenter(fragment);
        // Same lookup as for heart rate, routed to the pressure update.
        presenter.updatePressure(latestPressure);
    }

    @Override
    public void onDataChanged(Oxygen oxygen) {
        HeartRatePresenter presenter = (HeartRatePresenter) HeartRateFragment.getPresenter(fragment);
        // Oxygen changes follow the same path, reaching updateOxygen.
        presenter.updateOxygen(oxygen);
    }

    @Override
    public void onDataChanged(Sport sport) {
        //ignore
    }

    @Override
    public void onDataChanged(Sleep sleep) {
        //ignore
    }

    @Override
    public void onDataChanged(Steps steps) {
        //ignore
    }
}
