/*
 * Delivers each queried step list to the presenter's day, week or month builder, and disposes the
 * latest subscription handle when a stream completes or fails.
 */
package c.f.b.e.stepdetails;

import com.fentevia.data.bean.Steps;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class StepDetailSubscriber implements Observer<List<Steps>> {
  public final StepDetailPresenterImpl presenter;
  /**
   * Overwritten by each new subscription, since one instance serves every load.
   */
  public Disposable disposable;

  public StepDetailSubscriber(StepDetailPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onNext(List<Steps> steps) {
    // viewMode is read on delivery, so a mode change after the query started sends the list to
    // another builder.
    if (presenter.getViewMode() == 24) {
      presenter.refreshDayChart(steps);
    } else if (presenter.getViewMode() == 7) {
      presenter.refreshWeekChart(steps);
    } else {
      presenter.refreshMonthChart(steps);
    }
  }

  @Override
  public void onComplete() {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  @Override
  public void onError(Throwable e) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  /**
   * Keeps the handle so onComplete and onError can act on it.
   */
  @Override
  public void onSubscribe(Disposable d) {
    this.disposable = d;
  }
}
