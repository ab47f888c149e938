package app.alsarex;

import com.fentevia.funkeep.bean.DetailChart;

import app.base.BasePresenter;

import java.util.ArrayList;

/**
 * setPresenter is inherited from BasePresenter; AlsaRexPresenterImpl calls it from its
 * constructor.
 */
public interface AlsaRexView extends BasePresenter<AlsaRexPresenter> {

    void showMessage(String text);
    void showDateInfo(String year, String month, String day);
    /**
     * Values arrive zero-padded to three digits, e.g. "075".
     */
    void showRangeInfo(String maxF, String minF, String avgF);
    void showChart(int maxValue, ArrayList<DetailChart> chartData);
}
