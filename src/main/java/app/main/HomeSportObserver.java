package app.main;

import com.fentevia.data.bean.Sport;
import com.fentevia.funkeep.bean.HomeItem;
import com.fentevia.funkeep.bean.HomeSport;

import d.c.b.b_2;
import d.c.i_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the home list: the steps item first, then one item per Sport, or a single placeholder
 * item when there are none.
 */
public class HomeSportObserver implements i_2<List<Sport>> {

    public final HomePresenter2 presenter;
    public b_2 subscription;

    public HomeSportObserver(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(b_2 disposable) {
        this.subscription = disposable;
    }

    @Override
    public void a(List<Sport> list) {
        ArrayList<HomeItem> items = new ArrayList<>();
        // Uses presenter.homeSteps as it stands when this result arrives, which may be the blank
        // one refreshHomeSteps created.
        items.add(new HomeItem(presenter.homeSteps));

        // An empty result always yields exactly two items: steps, then the placeholder.
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                Sport sport = list.get(i);
                int mode = sport.getMode();
                HomeSport homeSport = new HomeSport(sport, mode);
                HomeItem homeItem = new HomeItem(homeSport);
                items.add(homeItem);
            }
        } else {
            // 显示无数据内容
            HomeItem item = new HomeItem();
            item.setHomeType(2);
            items.add(item);
        }

        HomePresenter2.getView(presenter).showItems(items);
    }

    @Override
    public void onError(Throwable e) {
        if (subscription != null && !subscription.h()){
            subscription.i();
        }
    }

    @Override
    public void g() {
        if (subscription != null && !subscription.h()){
            subscription.i();
        }
    }
}
