package app.alarm;

import com.fentevia.data.bean.Remind;

import d.c.b.b_2;
import d.c.i_2;

public class AlarmRemindObserver implements i_2 {

    public final AddAlarmPresenterImpl presenter;
    public b_2 disposable;

    public AlarmRemindObserver(AddAlarmPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * The argument is cast to Remind, so any other type throws ClassCastException here.
     */
    @Override
    public void a(Object o) {
        Remind remind = (Remind) o;
        AddAlarmPresenterImpl.bindRemind(presenter, remind);
    }

    @Override
    public void onError(Throwable e) {
        // Calls i() only when a handle was received and h() returns false.
        if (disposable != null && !disposable.h()) {
            disposable.i();
        }
    }

    @Override
    public void g() {
        if (disposable != null && !disposable.h()) {
            disposable.i();
        }
    }

    @Override
    public void a(b_2 d) {
        disposable = d;
    }
}
