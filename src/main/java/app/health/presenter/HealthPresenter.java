/*
 * Declares the health presenter as a BasePresenter bound to HealthView, adding no members.
 */
package app.health.presenter;

import app.base.BasePresenter;

public interface HealthPresenter extends BasePresenter<HealthView> {


}
