/*
 * Marker view type for the connect screen; it adds nothing to BaseView.
 */
package connect.ui;

import app.base.BaseView;

public interface ConnectView extends BaseView {
}
