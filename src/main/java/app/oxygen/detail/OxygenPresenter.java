/*
 * Empty marker type for the oxygen presenter; the start() and refresh() that the implementation
 * overrides come through BaseView.
 */
package app.oxygen.detail;

import app.base.BaseView;

public interface OxygenPresenter extends BaseView {

}
