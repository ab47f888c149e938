package app.alarm;

import app.core.module.base.BaseView;

public interface RemindListPresenter extends BaseView {
}
