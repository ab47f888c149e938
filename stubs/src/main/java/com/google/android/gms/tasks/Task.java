// Stand-in for com.google.android.gms.tasks.Task of Google Play services (not served here): a finished task.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/** A task that has finished, with its result or its failure; listeners are told on the main thread. */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }
}
