/*
 * Completion listener for heart-rate update requests: it logs success at info level, or logs the
 * failure with the task's exception at error level, under FitHistoryManager.LOG_TAG.
 */
package app.fit.history;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * 记录心率数据更新的结果。
 */
public class BpmUpdateLogger implements OnCompleteListener<Void> {

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.i(FitHistoryManager.LOG_TAG, "Data update was successful.");
        } else {
            Log.e(FitHistoryManager.LOG_TAG, "There was a problem updating the dataset.", task.getException());
        }
    }

    public BpmUpdateLogger(FitHistoryManager popMainStartService1) {
    }
}
