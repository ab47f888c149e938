package app.update;

import com.band.app.base.BaseView;

public interface UpdatePresenterContract extends BaseView {
}
