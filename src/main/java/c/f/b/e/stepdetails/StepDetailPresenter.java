/*
 * Adds nothing to BaseView, from which start and refresh are inherited.
 */
package c.f.b.e.stepdetails;

import app.base.BaseView;

public interface StepDetailPresenter extends BaseView {

}
