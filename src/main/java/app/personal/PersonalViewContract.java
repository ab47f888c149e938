package app.personal;

import app.base.BaseView;

/**
 * 个人信息页 presenter 的接口
 */
public interface PersonalViewContract extends BaseView{
    /*作为契约类无需定义方法*/
}
