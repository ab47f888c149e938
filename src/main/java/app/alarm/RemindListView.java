/*
 * Screen operations for the remind list: showing the reminds and toggling whether the list is
 * visible.
 */
package app.alarm;

import com.fentevia.data.bean.Remind;

import app.base.BasePresenter;

import java.util.List;

public interface RemindListView extends BasePresenter<RemindListPresenter> {

    void setListVisible(boolean visible);

    void showReminds(List<Remind> reminds);

}
