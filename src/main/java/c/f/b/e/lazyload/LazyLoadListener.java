/*
 * Marker type: start and refresh are inherited through BaseView.
 */
package c.f.b.e.lazyload;

import app.base.BaseView;

public interface LazyLoadListener extends BaseView {
}
