/*
 * These are the calls RemindPresenterImpl makes: show the interval options with a default, move
 * the selection, and set the switch.
 */
package app.fitness.main.function.remind;

import app.base.BasePresenter;

public interface RemindView extends BasePresenter<RemindPresenter> {
    void showOptions(String[] options, int defOption);

    void selectIndex(int index);

    void setSwitchOn(boolean on);

    int getInterval();
}
