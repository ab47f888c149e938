package app.fit.history;

import android.util.Log;

import c.e.a.a.k.g_2;

/** 记录数据更新的结果。 */
public class DataSetUpdateLogger implements c.e.a.a.k.c_2<Void> {

    @Override
    public void a(g_2<Void> task) {
        // The outcome is only logged. A failed update is not retried and does not reach the
        // caller.
        if (task.d()) {
            Log.i(FitHistoryManager.LOG_TAG, "Data update was successful.");
        } else {
            Log.e(FitHistoryManager.LOG_TAG, "There was a problem updating the dataset.", task.a());
        }
    }

    public DataSetUpdateLogger(FitHistoryManager popUpMainStartService) {
    }
}
