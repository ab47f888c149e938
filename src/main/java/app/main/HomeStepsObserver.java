/*
 * Receives Steps records on the main thread and copies them into a new HomeSteps stored on the
 * presenter, then shows it if a view is attached. One instance serves all steps subscriptions of a
 * presenter, so subscription holds only the most recent Disposable. HomeSportObserver later reads
 * the stored HomeSteps for its first item.
 */
package app.main;

import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.bean.HomeSteps;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HomeStepsObserver implements Observer<Steps> {

    public final HomePresenter2 presenter;
    public Disposable subscription;

    public HomeStepsObserver(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.subscription = disposable;
    }

    @Override
    public void onNext(Steps stepData) {
        // Replaced rather than edited, so a card object the view already holds keeps its old
        // values.
        presenter.homeSteps = new HomeSteps();
        presenter.homeSteps.setSteps(stepData.getSteps());
        presenter.homeSteps.setDistance(stepData.getDistance());
        presenter.homeSteps.setCalorie(stepData.getCalorie());
        presenter.homeSteps.setTime(stepData.getTime());
        presenter.homeSteps.setDateStr(stepData.getDate());

        if (HomePresenter2.getView(presenter) != null) {
            HomePresenter2.getView(presenter).showSteps(presenter.homeSteps);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Null check covers termination before onSubscribe(Disposable) has stored a handle.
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
