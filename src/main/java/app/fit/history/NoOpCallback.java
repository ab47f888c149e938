/*
 * Completion listener whose onComplete does nothing, ignoring success or failure.
 */
package app.fit.history;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** 空回调。 */
public class NoOpCallback implements OnCompleteListener<Void> {

    @Override
    public void onComplete(Task<Void> task) {
    }
}
