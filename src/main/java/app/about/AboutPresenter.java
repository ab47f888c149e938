package app.about;

import app.base.BaseView;

/**
 * Defines the presentation layer of the About screen
 */
public interface AboutPresenter extends BaseView {

}
