/*
 * Callbacks that a home screen implements so its presenter can push a message, a step summary,
 * date parts and an item list; showTimes takes date first and year last.
 */
package app.main;

import app.base.BasePresenter;

import com.fentevia.funkeep.bean.HomeItem;
import com.fentevia.funkeep.bean.HomeSteps;

import java.util.ArrayList;

public interface HomeView extends BasePresenter<HomePresenter> {

    public void showMessage(String text);
    public void showSteps(HomeSteps model);
    public void showTimes(String date, String month, String year);
    public void showItems(ArrayList<HomeItem> itemList);
}
