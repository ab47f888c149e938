package app.portrait;

import app.base.BaseView;

/**
 * 头像页 presenter 的接口
 */
public interface PortraitViewContract extends BaseView{
    /*作为契约类无需定义方法*/
}
