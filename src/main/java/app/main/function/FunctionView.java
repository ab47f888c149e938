/*
 * Marker view type for the function screen, with no members.
 */
package app.main.function;

import app.base.BaseView;

public interface FunctionView extends BaseView {

}
