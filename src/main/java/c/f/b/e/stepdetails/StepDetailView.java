package c.f.b.e.stepdetails;

import com.fentevia.funkeep.bean.DetailChart;

import app.base.BasePresenter;

import java.util.ArrayList;

/**
 * Screen contract driven by StepDetailPresenterImpl, which hands itself over through setPresenter.
 */
public interface StepDetailView extends BasePresenter<StepDetailPresenter> {

  void setDate(String date);

  /**
   * Set distance progress
   *
   * @param goal Max progress
   * @param dest Current progress
   */
  void setDistanceProgress(float goal, float dest);

  /**
   * Set step progress
   *
   * @param goal Max progress
   * @param dest Current progress
   */
  void setStepsProgress(int goal, int dest);

  void setCurrentTime(String text);

  void setTotalDuration(String text);

  void setCalories(String text);

  void setSteps(String text);

  /**
   * Set calorie progress
   *
   * @param goal Max progress
   * @param dest Current progress
   */
  void setCaloriesProgress(float goal, float dest);

  void setDistance(String text);

  /**
   * count is the presenter's viewMode, the number of slots the chart spans, e.g. 24 hourly bars.
   */
  void setHourChart(int count, ArrayList<DetailChart> values);

  void setWeekChart(int count, ArrayList<DetailChart> values);

  void setMonthChart(int count, ArrayList<DetailChart> values);

  void setDistanceUnit(String text);

  void setCalorieUnit(String text);

  void setDateInfo(String year, String month, String day);
}
