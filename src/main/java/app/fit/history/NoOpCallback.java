package app.fit.history;

import c.e.a.a.k.g_2;

/** 空回调。 */
public class NoOpCallback implements c.e.a.a.k.c_2<Void> {

    /**
     * Every outcome, failure included, is dropped here, so nothing about the finished task is
     * reported.
     */
    @Override
    public void a(g_2<Void> task) {
    }
}
