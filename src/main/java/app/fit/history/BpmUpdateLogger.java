package app.fit.history;

import android.util.Log;

import c.e.a.a.k.g_2;

/**
 * 记录心率数据更新的结果。
 */
public class BpmUpdateLogger implements c.e.a.a.k.c_2<Void> {

    @Override
    public void a(g_2<Void> task) {
        // This logs the same way as DataSetUpdateLogger. A failed heart-rate update is only
        // logged.
        if (task.d()) {
            Log.i(FitHistoryManager.LOG_TAG, "Data update was successful.");
        } else {
            Log.e(FitHistoryManager.LOG_TAG, "There was a problem updating the dataset.", task.a());
        }
    }

    public BpmUpdateLogger(FitHistoryManager popMainStartService1) {
    }
}
