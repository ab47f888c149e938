/*
 * Chooses where callback work runs. On Android each task is posted to the main thread's looper;
 * elsewhere each task goes to a thread pool. The shared instance is picked once, by create().
 */
package interfaces.heweather.com.interfacesmodule.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static final TaskExecutor instance = create();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public TaskExecutor() {
    }

    public Executor createExecutor() {
        return Executors.newCachedThreadPool();
    }

    /**
     * A new executor is built for every task, so the base class starts a separate cached thread
     * pool on each call.
     */
    public void execute(Runnable runnable) {
        createExecutor().execute(runnable);
    }

    // uses the main thread on Android, a thread pool elsewhere
    public static TaskExecutor create() {
        try {
            // Loading android.os.Build only succeeds on Android; when it is missing, the
            // pool-based executor is chosen.
            Class.forName("android.os.Build");
            int sdkInt = Build.VERSION.SDK_INT;
            return new MainThreadTaskExecutor();
        } catch (ClassNotFoundException e) {
            return new TaskExecutor();
        }
    }

    static class MainThreadTaskExecutor extends TaskExecutor {
        @Override
        public Executor createExecutor() {
            return new MainThreadExecutor();
        }

        static class MainThreadExecutor implements Executor {
            public final Handler mainHandler = new Handler(Looper.getMainLooper());
            @Override
            public void execute(final Runnable command) {
                // Tasks run later on the main thread, in the order they were posted, after the
                // current main-thread work finishes.
                mainHandler.post(command);
            }
        }
    }
}
