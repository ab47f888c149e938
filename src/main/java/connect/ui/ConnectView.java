package connect.ui;

import com.app.main.base.BaseView;

/**
 * Declares nothing itself. ConnectPresenter implements it.
 */
public interface ConnectView extends BaseView {
}
