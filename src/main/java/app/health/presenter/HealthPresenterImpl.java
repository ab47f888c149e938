/*
 * Registers itself with the HealthPresenter passed in. Two methods post a foreground-sync event on
 * EventBus's default bus, one tagged for health data and one for sleep.
 */
package app.health.presenter;

import android.util.Log;

import com.fentevia.funkeep.bean.EventFrontSynch;

public class HealthPresenterImpl implements HealthView {

    public HealthPresenter view;
    public HealthPresenterImpl(HealthPresenter view) {

        this.view = view;
        // Registration happens in the constructor, so the passed object holds this instance from
        // creation on.
        this.view.setPresenter(this);

    }

    @Override
    public void start() {
        Log.d("HealthPresenter", "onLoadData: 首次加载数据");
    }

    public void postHealthSync(){
        // Every subscriber to EventFrontSynch on the default bus receives this event, and the tag
        // string tells the two kinds apart.
        EventFrontSynch eventFrontSynch = new EventFrontSynch("fore_health", true);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventFrontSynch);
    }
    public void postSleepSync(){

        EventFrontSynch eventFrontSynch = new EventFrontSynch("fore_sleep", true);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventFrontSynch);
    }

    @Override
    public void refresh() {

    }
}
