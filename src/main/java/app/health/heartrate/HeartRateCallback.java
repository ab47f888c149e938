/*
 * Gives the heart rate screen a BaseView subtype with no added members.
 */
package app.health.heartrate;

import app.base.BaseView;

public interface HeartRateCallback extends BaseView {
}
