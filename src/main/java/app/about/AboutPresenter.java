package app.about;

import app.core.module.base.BaseView;

/**
 * Defines the presentation layer of the About screen
 */
public interface AboutPresenter extends BaseView {

}
