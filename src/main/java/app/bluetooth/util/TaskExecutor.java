package app.bluetooth.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the Bluetooth work that must not block the caller, such as starting a scan.
 */
public class TaskExecutor {
    public static TaskExecutor instance;
    public Executor executor = Executors.newSingleThreadExecutor();
}
