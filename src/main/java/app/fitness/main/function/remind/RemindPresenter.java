package app.fitness.main.function.remind;

import app.fitness.main.base.BaseView;

/**
 * Presenter contract for the remind screen; it adds nothing to BaseView.
 */
public interface RemindPresenter extends BaseView {
}
