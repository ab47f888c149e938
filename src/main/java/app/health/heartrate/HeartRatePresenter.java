/*
 * Fills the heart-rate screen with today's heart rate, blood oxygen and blood pressure, and keeps
 * it current as the device reports new readings. start and refresh reset the cached extremes and
 * put placeholders in the view. They then run three queries on the io scheduler, whose results
 * come back on the main thread through the observer fields; refresh also posts a foreground
 * heart-rate sync event. Device updates enter through the update methods, which wrap each record
 * in an emitter and send it to the shared updateObserver. The show and stats methods fold readings
 * into the min/max fields and push formatted text to the view.
 */
package app.health.heartrate;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import app.callback.BindCallback;
import data.manager.ObserverRegistry;
import data.store.AppSettings;
import app.util.ResUtils;
import app.bluetooth.manager.SendCommandManager;
import app.util.CalendarUtils;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.funkeep.bean.EventFrontSynch;
import com.link.funfittest.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

public class HeartRatePresenter implements HeartRateCallback {

    public HeartRateView view;
    public HeartRateDataHolder model;
    public AppSettings userConfig;
    /**
     * Today's heart-rate extremes. 0 means no reading yet, which updateHeartRateStats relies on to
     * seed both values from the first reading.
     */
    public int maxHeartRate = 0, minHeartRate = 0;
    /**
     * Oxygen extremes, using the same 0-as-empty rule; updateOxygenStats reseeds both when either
     * one is 0.
     */
    public int maxOxygen = 0, minOxygen = 0;

    public HeartRatePresenter(HeartRateView view) {
        this.view = view;
        this.view.setPresenter(this);
        model = new HeartRateDataHolder();
        userConfig = AppSettings.getInstance();
    }

    /**
     * Like the observer and callback fields, this is built during field initialisation, which Java
     * runs before the constructor body, so view, model and userConfig are still null when it
     * receives this; it is bound to the main looper.
     */
    public HeartRateHandler handler = new HeartRateHandler(this, Looper.getMainLooper());

    /**
     * 检测更新之后的近期体征数据
     */
    public Observer<Object> updateObserver = new HeartRateSubscriber(this);

    /**
     * 检测查询之后的近期心率列表
     */
    public Observer<List<HeartRate>> heartRateListObserver = new HeartRateListSubscriber(this);

    /**
     * 检测查询之后的近期血氧列表
     */
    public Observer<List<Oxygen>> oxygenListObserver = new HeartRateSecondListSubscriber(this);

    /**
     * The callback that start and refresh register with ObserverRegistry; detach removes it.
     */
    public BindCallback dataListener = new HeartRateRefreshCallback(this);

    @Override
    public void start() {
        // 注册数据监听者
        ObserverRegistry.getInstance().register(dataListener);

        // Zeroed so the first reading of the day seeds the extremes instead of being compared
        // against stale values.
        minHeartRate = maxHeartRate = 0;
        minOxygen = maxOxygen = 0;
        // Both extremes were just zeroed, so both texts come out as "000" here.
        String maxHeartRateText = String.format(Locale.CHINESE, "%03d", minHeartRate);
        String minHeartRateText = String.format(Locale.CHINESE, "%03d", maxHeartRate);

        // The whole "000" (indices 0 to 3) gets the hidden colour, so the placeholder reading
        // appears greyed out.
        String description = String.format(Locale.CHINESE, "%03d", 0);
        SpannableStringBuilder contents = ResUtils
                .buildColoredText(description, ResUtils.getColor(R.color.colorTextHide), 0, 3);

        // Bit 0x02 of the device function config turns the high-rate alert on and bit 0x04 the low
        // one; for example 0x06 enables both and 0x02 only the high alert.
        boolean highOpen = (userConfig.bleFunctionConfig & 0x02) != 0;
        boolean lowOpen = (userConfig.bleFunctionConfig & 0x04) != 0;
        // A config of 0 enables both alerts, whatever the individual bits say.
        if (userConfig.bleFunctionConfig == 0) {
            highOpen = true;
            lowOpen = true;
        }
        view.setHighRateAlertEnabled(highOpen);
        view.setLowRateAlertEnabled(lowOpen);
        view.showMinValue(minHeartRateText, maxHeartRateText);
        view.showDescription(contents);

        // The pressure and oxygen slots show the default placeholder until their query results or
        // device updates replace it.
        String emptyText = ResUtils.getString(R.string.health_default_value);
        view.showValueRange(emptyText, emptyText);
        view.showMaxValue(emptyText, emptyText);
        view.showSummary(emptyText);

        // One date string keys all three queries, so the screen describes a single day.
        String today = CalendarUtils.getToday();

        // 查询最后一次测量的结果
        Observable.create(new LatestVitalsEmitter(this, today))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateObserver);

        // 获取心率列表
        Observable.create(new HeartRateListQuery(this, today))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(heartRateListObserver);

        // 获取血氧列表
        Observable.create(new OxygenListEmitter(this, today))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oxygenListObserver);
    }

    /**
     * Repeats start step for step, including registering dataListener again. It also posts a
     * foreground heart-rate sync event at the end, after the queries have been launched.
     */
    @Override
    public void refresh() {
        ObserverRegistry.getInstance().register(dataListener);

        minHeartRate = maxHeartRate = 0;
        minOxygen = maxOxygen = 0;
        String maxHeartRateText = String.format(Locale.CHINESE, "%03d", minHeartRate);
        String minHeartRateText = String.format(Locale.CHINESE, "%03d", maxHeartRate);

        String description = String.format(Locale.CHINESE, "%03d", 0);
        SpannableStringBuilder contents = ResUtils
                .buildColoredText(description, ResUtils.getColor(R.color.colorTextHide), 0, 3);

        boolean highOpen = (userConfig.bleFunctionConfig & 0x02) != 0;
        boolean lowOpen = (userConfig.bleFunctionConfig & 0x04) != 0;
        if (userConfig.bleFunctionConfig == 0) {
            highOpen = true;
            lowOpen = true;
        }
        view.setHighRateAlertEnabled(highOpen);
        view.setLowRateAlertEnabled(lowOpen);
        view.showMinValue(minHeartRateText, maxHeartRateText);
        view.showDescription(contents);

        String emptyText = ResUtils.getString(R.string.health_default_value);
        view.showValueRange(emptyText, emptyText);
        view.showMaxValue(emptyText, emptyText);
        view.showSummary(emptyText);

        String today = CalendarUtils.getToday();

        // 查询最后一次测量的结果
        Observable.create(new LatestVitalsEmitter(this, today))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateObserver);

        // 获取心率列表
        Observable.create(new HeartRateListQuery(this, today))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(heartRateListObserver);

        // 获取血氧列表
        Observable.create(new OxygenListEmitter(this, today))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oxygenListObserver);

        // 发送前台同步心率指令
        EventFrontSynch event = new EventFrontSynch("fore_HR", true);
        EventBus.getDefault().post(event);
    }

    /**
     * Balances the register calls in start and refresh. Until this runs, dataListener
     * keeps a reference to this presenter.
     */
    public void detach() {
        // 取消数据监听者
        ObserverRegistry.getInstance().unregister(dataListener);
    }

    /**
     * Only forwards to the shared SendCommandManager and leaves presenter and view state
     * unchanged.
     */
    public void sendZeroPayload() {
        SendCommandManager.getInstance().sendZeroPayload();
    }

    /**
     * 显示近期心率列表
     *
     * @param heartRates 该日内的心率列表
     */
    public final void showHeartRateList(List<HeartRate> heartRates) {
        // An empty list leaves the extremes and the placeholders untouched. For values [72, 80,
        // 65], index 0 seeds both extremes, the loop gives max 80 and min 65, and 72 is shown.
        if (!heartRates.isEmpty()) {
            int len = heartRates.size();
            int data = heartRates.get(0).getValue();
            maxHeartRate = minHeartRate = data;

            for (int i = 1; i < len; i++) {
                data = heartRates.get(i).getValue();
                maxHeartRate = maxHeartRate < data ? data : maxHeartRate;
                minHeartRate = minHeartRate > data ? data : minHeartRate;
            }
            // The list's first element is taken as the reading to display.
            showHeartRateValue(heartRates.get(0).getValue());
        }
    }

    /**
     * 设备上报最新心率信息
     *
     * @param heartRate 心率数据库模型对象
     */
    public void updateHeartRate(HeartRate heartRate) {
        // The record is wrapped in an emitter on a new thread, and its result reaches the main
        // thread through the same updateObserver that the start query uses.
        Log.d("HeartRatePresenter", "updateHeartRate: " + heartRate.toString());
        Observable.create(new HeartRateEmitter(this, heartRate))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateObserver);
    }

    /**
     * 设备上报最新血压值
     *
     * @param pressure 血压数据库模型对象
     */
    public void updatePressure(Pressure pressure) {
        Log.d("HeartRatePresenter", "updatePressure: " + pressure.toString());
        // Pressure follows the same route as heart rate: a new thread for the emitter, then
        // updateObserver on the main thread.
        Observable.create(new PressureEmitter(this, pressure))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateObserver);
    }

    /**
     * 设备上报最新心率信息
     *
     * @param heartRate 心率数据库模型对象
     */
    public final void updateHeartRateStats(HeartRate heartRate) {
        int data = heartRate.getValue();
        // Starting from min = max = 0, a reading of 75 seeds both to 75; a later 90 raises max to
        // 90 and leaves min at 75.
        minHeartRate = minHeartRate == 0 ? data : minHeartRate;
        maxHeartRate = maxHeartRate == 0 ? data : maxHeartRate;
        maxHeartRate = maxHeartRate < data ? data : maxHeartRate;
        minHeartRate = minHeartRate > data ? data : minHeartRate;
        showHeartRateValue(data);
    }

    /**
     * 刷新心率最大值/最小值，以及描述内容
     *
     * @param data 最新的心率数据
     */
    public final void showHeartRateValue(int data) {
        int colorBlack = ResUtils.getColor(R.color.colorTextHide);
        // start is the reading's digit count, and the span covers only the zero padding that %03d
        // adds. For 72 the description is "072" and only index 0 is hidden-coloured; for 5 it is
        // "005" with indices 0 and 1 hidden; a three-digit value gives an empty span.
        int start = ("" + data).length();
        String minHeartRateText = String.format(Locale.CHINESE, "%03d", minHeartRate);
        String maxHeartRateText = String.format(Locale.CHINESE, "%03d", maxHeartRate);
        String description = String.format(Locale.CHINESE, "%03d", data);
        SpannableStringBuilder contents = new SpannableStringBuilder(description);
        contents.setSpan(new ForegroundColorSpan(colorBlack), 0, 3 - start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.showMinValue(maxHeartRateText, minHeartRateText);
        view.showDescription(contents);
    }

    /**
     * 设备上报最新血氧信息
     *
     * @param oxygen 血氧数据库模型对象
     */
    public void updateOxygen(Oxygen oxygen) {
        Log.d("HeartRatePresenter", "updateOxygen: " + oxygen.toString());
        // Oxygen updates also go through updateObserver, so one observer instance serves every
        // latest-vitals stream.
        Observable.create(new OxygenEmitter(this, oxygen))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateObserver);
    }

    /**
     * 显示近期血氧列表
     *
     * @param oxygens 该日内的血氧列表
     */
    public final void showOxygenList(List<Oxygen> oxygens) {
        // An empty list keeps the placeholders. Otherwise index 0 seeds both extremes and is shown
        // as the summary; %02d pads single digits, so 7 becomes "07" while 98 stays "98".
        if (!oxygens.isEmpty()) {
            int len = oxygens.size();
            int data = oxygens.get(0).getValue();
            maxOxygen = minOxygen = data;

            for (int i = 1; i < len; i++) {
                data = oxygens.get(i).getValue();
                maxOxygen = maxOxygen < data ? data : maxOxygen;
                minOxygen = minOxygen > data ? data : minOxygen;
            }
            String summary = String.format(Locale.CHINESE, "%02d", oxygens.get(0).getValue());
            String maxOxygenText = String.format(Locale.CHINESE, "%02d", maxOxygen);
            String minOxygenText = String.format(Locale.CHINESE, "%02d", minOxygen);
            view.showMaxValue(maxOxygenText, minOxygenText);
            view.showSummary(summary);
        }
    }

    /**
     * 设备上报最新血压信息
     *
     * @param pressure 血压数据库模型对象
     */
    public final void showPressure(Pressure pressure) {
        int high = pressure.getLowValue();
        int low = pressure.getHighValue();
        String lowText = String.format(Locale.CHINESE, "%03d", high);
        String highText = String.format(Locale.CHINESE, "%03d", low);
        view.showValueRange(highText, lowText);
        view.showRange(low, high);
    }

    /**
     * 设备上报最新血氧数据
     *
     * @param oxygen 血氧数据库模型对象
     */
    public final void updateOxygenStats(Oxygen oxygen) {
        int data = oxygen.getValue();
        // When either extreme is still 0, the inner assignment sets minOxygen to data, and that
        // value also becomes maxOxygen; otherwise maxOxygen is kept. For example, 0/0 with reading
        // 97 gives 97/97, and a later 95 lowers min to 95.
        maxOxygen = (maxOxygen == 0 || minOxygen == 0) ? minOxygen = data : maxOxygen;
        maxOxygen = maxOxygen < data ? data : maxOxygen;
        minOxygen = minOxygen > data ? data : minOxygen;
        String summary = String.format(Locale.CHINESE, "%02d", data);
        String maxOxygenText = String.format(Locale.CHINESE, "%02d", maxOxygen);
        String minOxygenText = String.format(Locale.CHINESE, "%02d", minOxygen);
        view.showMaxValue(maxOxygenText, minOxygenText);
        view.showSummary(summary);
    }
}
