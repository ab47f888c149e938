// Stand-in for Fabric's PriorityAsyncTask (d.a.a.a.a.c.l): work run on an executor, with a priority.
package d.a.a.a.a.c;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public abstract class l<Params, Progress, Result> {
    private volatile Future<Result> future;

    /** The work, run on the executor's thread (doInBackground). */
    public abstract Result a(Params... params);

    /** Whether the task was cancelled (isCancelled). */
    public boolean c() {
        return future != null && future.isCancelled();
    }

    /** The task's priority (getPriority). */
    public j_2 g() {
        return j_2.NORMAL;
    }

    /** Runs {@link #a(Object[])} with the params on the executor (executeOnExecutor). */
    @SafeVarargs
    public final void a(ExecutorService executor, final Params... params) {
        future = executor.submit(() -> a(params));
    }
}
