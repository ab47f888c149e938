/*
 * Completion listener attached to each step, distance and calorie update request; it writes an
 * info line on success, or an error line carrying the task's exception, under the shared Fit tag.
 */
package app.fit.history;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** 记录数据更新的结果。 */
public class DataSetUpdateLogger implements OnCompleteListener<Void> {

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.i(FitHistoryManager.LOG_TAG, "Data update was successful.");
        } else {
            Log.e(FitHistoryManager.LOG_TAG, "There was a problem updating the dataset.", task.getException());
        }
    }

    public DataSetUpdateLogger(FitHistoryManager popUpMainStartService) {
    }
}
