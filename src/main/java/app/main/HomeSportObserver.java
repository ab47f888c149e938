/*
 * Turns the day's Sport list into home items and shows them. The steps card always comes first,
 * taken from presenter.homeSteps as it stands when the list arrives. One item follows per sport,
 * built with the sport's mode. An empty list gets a single placeholder item of home type 2.
 * Terminal events only dispose the stored subscription, so errors never reach the view.
 */
package app.main;

import com.fentevia.data.bean.Sport;
import com.fentevia.funkeep.bean.HomeItem;
import com.fentevia.funkeep.bean.HomeSport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeSportObserver implements Observer<List<Sport>> {

    public final HomePresenter2 presenter;
    public Disposable subscription;

    public HomeSportObserver(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.subscription = disposable;
    }

    @Override
    public void onNext(List<Sport> list) {
        ArrayList<HomeItem> items = new ArrayList<>();
        // If the steps query has not answered yet, this holds the previous or unfilled HomeSteps.
        items.add(new HomeItem(presenter.homeSteps));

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

        // Skips drawing once the presenter has been detached.
        if (HomePresenter2.getView(presenter) != null) {
            HomePresenter2.getView(presenter).showItems(items);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is dropped here; nothing is logged or shown.
        if (subscription != null && !subscription.isDisposed()){
            subscription.dispose();
        }
    }

    @Override
    public void onComplete() {
        if (subscription != null && !subscription.isDisposed()){
            subscription.dispose();
        }
    }
}
