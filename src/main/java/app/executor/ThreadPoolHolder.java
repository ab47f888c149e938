/*
 * Builds one ThreadPoolManager with core and maximum size 5 on first use. It uses double-checked
 * locking on a volatile field so other threads see a fully built instance.
 */
package app.executor;

public class ThreadPoolHolder {
    public static volatile ThreadPoolManager instance = null;

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolHolder.class){
                if (instance == null) {
                    // The manager's executor stays null until startExecutor is called on it.
                    ThreadPoolManager manager = new ThreadPoolManager(5, 5);
                    instance = manager;
                }
            }

        }
        return instance;
    }
}
