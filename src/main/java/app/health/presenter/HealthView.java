/*
 * Names the health view type, adding nothing to BaseView.
 */
package app.health.presenter;

import app.base.BaseView;

public interface HealthView extends BaseView {

}
