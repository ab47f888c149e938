/*
 * A Runnable that, when run, passes the progress bar to BaseRoundCornerProgressBar's static
 * methods a and then b, in that order.
 */
package ui.roundprogress;

import com.control.progressbar.BaseRoundCornerProgressBar;

public class ProgressRefresher implements Runnable {
    public final BaseRoundCornerProgressBar progressBar;

    public ProgressRefresher(final BaseRoundCornerProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        BaseRoundCornerProgressBar.a(progressBar);
        BaseRoundCornerProgressBar.b(progressBar);
    }
}
