/*
 * Wraps an InstallPresenter reference as a MessageTarget and adds no methods of its own.
 */
package app.main;

import app.fit.core.base.MessageTarget;

public class InstallDeviceListener implements MessageTarget {

    public final InstallPresenter presenter;

    public InstallDeviceListener(InstallPresenter presenter) {
        this.presenter = presenter;
    }
}
