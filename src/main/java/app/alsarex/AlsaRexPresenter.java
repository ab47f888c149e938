package app.alsarex;

import app.base.BaseView;

/**
 * Contract for AlsaRexPresenterImpl; attach and onResume are inherited from BaseView.
 */
public interface AlsaRexPresenter extends BaseView {

}
