/*
 * Builds one shared holder on first use with two executors. The cached pool adds threads on
 * demand; the single-thread executor runs its tasks one at a time in submission order.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    public static ExecutorHolder instance;
    public ExecutorService executor;
    public ExecutorService syncExecutor;

    public ExecutorHolder() {
        executor = Executors.newCachedThreadPool();
        syncExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * The first call constructs the holder, and later calls return that same instance.
     */
    public static ExecutorHolder getInstance() {
        if (instance == null) {
            instance = new ExecutorHolder();
        }
        return instance;
    }

}
