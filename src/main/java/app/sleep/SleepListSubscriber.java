package app.sleep;

import d.c.b.b_2;

import java.util.List;

public class SleepListSubscriber implements d.c.i_2 {
    public b_2 subscription;

    public final SleepDetailPresenter presenter;

    public SleepListSubscriber(SleepDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void a(b_2 d) {
        this.subscription = d;
    }

    // receives the loaded sleep records
    @Override
    public void a(Object o) {
        // A ClassCastException is thrown if the emitted value is not a List.
        List sleepDays = (List) o;

        // An empty result only refreshes the header. A range of 7 takes the week path, and any
        // other range takes the month path.
        if (!sleepDays.isEmpty()) {
            if (SleepDetailPresenter.getRange(presenter) == 7) {
                SleepDetailPresenter.passWeekData(presenter, sleepDays);
            } else {
                SleepDetailPresenter.passMonthData(presenter, sleepDays);
            }
        } else {
            SleepDetailPresenter.passUpdateHeader(presenter);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Same handling as g(): i() is called only when a b_2 was received and h() returns false.
        if (subscription != null && !subscription.h()) {
            subscription.i();
        }
    }

    @Override public void g() {
        if (subscription != null && !subscription.h()) {
            subscription.i();
        }
    }
}
