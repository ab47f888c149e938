/*
 * Marker view type extending BaseView with no members of its own.
 */
package app.main;

import app.base.BaseView;

public interface HomeView2 extends BaseView {

}
