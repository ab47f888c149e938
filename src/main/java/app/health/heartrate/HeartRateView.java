/*
 * Declares the display operations for the heart rate screen. They take strings and spans that are
 * already formatted, not raw records.
 */
package app.health.heartrate;

import android.text.SpannableStringBuilder;

import app.base.BasePresenter;

public interface HeartRateView extends BasePresenter<HeartRateCallback> {

  void showSummary(String summary);

  /** 显示目标范围 */
  void showRange(int lower, int upper);

  /** 说明 */
  void showDescription(SpannableStringBuilder description);

  /** 范围值 */
  void showValueRange(String min, String max);

  /**
   * The reading and its time both arrive as preformatted strings.
   */
  void showMaxValue(String number, String time);

  void showMinValue(String number, String time);

  /** 高心率 */
  void setHighRateAlertEnabled(boolean active);

  void setLowRateAlertEnabled(boolean active);
}
