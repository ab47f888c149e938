package app.alsarex;

import app.fit.core.base.BaseView;

/**
 * Contract for AlsaRexPresenterImpl; attach and onResume are inherited from BaseView.
 */
public interface AlsaRexPresenter extends BaseView {

}
