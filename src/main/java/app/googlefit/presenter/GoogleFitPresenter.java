/*
 * Declares the GoogleFit presenter as a BasePresenter bound to GoogleFitView, adding no members.
 */
package app.googlefit.presenter;

import app.base.BasePresenter;

public interface GoogleFitPresenter extends BasePresenter<GoogleFitView> {
}
