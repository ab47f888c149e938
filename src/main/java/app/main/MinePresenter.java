package app.main;

import app.fit.core.base.BaseView;

/**
 * Contract for MinePresenterImpl; attach and onResume are inherited from BaseView.
 */
public interface MinePresenter extends BaseView {

}
