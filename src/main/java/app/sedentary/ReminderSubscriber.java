package app.sedentary;

import com.fentevia.data.bean.Remind;

import d.c.b.b_2;

/**
 * Hands the loaded reminder to the presenter. On error and on g(), it calls i() on the stored b_2
 * only when that is set and h() returns false.
 */
public class ReminderSubscriber implements d.c.i_2 {

    public b_2 subscription;

    public final SedentaryPresenterImpl presenter;

    public ReminderSubscriber(SedentaryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public void a(b_2 d) {
        this.subscription = d;
    }

    // receives the stored reminder
    @Override
    public void a(Object o) {
        // A ClassCastException is thrown if anything other than a Remind arrives.
        Remind reminder = (Remind) o;
        SedentaryPresenterImpl.applyReminder(presenter, reminder);
    }

    @Override
    public void onError(Throwable e) {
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
