package c.f.b.e.stepdetails;

import com.fentevia.data.bean.Steps;

import d.c.b.b_2;
import d.c.i_2;

import java.util.List;

public class StepDetailSubscriber implements i_2<List<Steps>> {
  public final StepDetailPresenterImpl presenter;
  public b_2 disposable;

  public StepDetailSubscriber(StepDetailPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void a(List<Steps> steps) {
    // Routes by viewMode at delivery time, so the mode must be set before a query starts.
    if (presenter.getViewMode() == 24) {
      presenter.refreshDayChart(steps);
    } else if (presenter.getViewMode() == 7) {
      presenter.refreshWeekChart(steps);
    } else {
      presenter.refreshMonthChart(steps);
    }
  }

  @Override
  public void g() {
    if (disposable != null && !disposable.h()) {
      disposable.i();
    }
  }

  @Override
  public void onError(Throwable e) {
    if (disposable != null && !disposable.h()) {
      disposable.i();
    }
  }

  /**
   * Keeps the handle so g and onError can act on it.
   */
  @Override
  public void a(b_2 d) {
    this.disposable = d;
  }
}
