/*
 * Adds nothing to BasePresenter; its setPresenter takes a LazyLoadListener.
 */
package c.f.b.e.lazyload;

import app.base.BasePresenter;

public interface LazyLoadPresenter extends BasePresenter<LazyLoadListener> {

}
