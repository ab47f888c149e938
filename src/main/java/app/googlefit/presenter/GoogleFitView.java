/*
 * Names the GoogleFit view type, adding nothing to BaseView.
 */
package app.googlefit.presenter;

import app.base.BaseView;

public interface GoogleFitView extends BaseView {
}
