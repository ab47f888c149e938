/*
 * Bridges data-change notifications to the home screen's presenter. A steps change goes to
 * onStepsChanged, and a sport change reloads sports for the presenter's current date. Heart rate,
 * oxygen, pressure and sleep changes take no action.
 */
package app.main;

import app.listener.DataListener;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.function.main.HomeFragment;

public class HomeDataListener implements DataListener {

    public final HomeFragment fragment;

    public HomeDataListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChanged(Steps steps) {
        // The fragment's presenter is fetched on each call and cast to HomePresenter2, so the cast
        // fails if the fragment holds another presenter type.
        HomePresenter2 presenter = (HomePresenter2) HomeFragment.getPresenter(fragment);
        presenter.onStepsChanged(steps);
    }

    @Override
    public void onDataChanged(Sport sport) {
        HomePresenter2 presenter = (HomePresenter2) HomeFragment.getPresenter(fragment);
        presenter.loadSports(presenter.currentDate);
    }

    @Override
    public void onDataChanged(HeartRate rate) {

    }

    @Override
    public void onDataChanged(Oxygen oxygen) {

    }

    @Override
    public void onDataChanged(Pressure pressure) {

    }

    @Override
    public void onDataChanged(Sleep sleep) {

    }
}
