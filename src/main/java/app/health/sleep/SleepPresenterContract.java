package app.health.sleep;

import app.base.BaseView;

/**
 * 睡眠的业务及回调接口
 */
public interface SleepPresenterContract extends BaseView {
}
