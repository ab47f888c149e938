package app.fit.history;

import app.location.DateUtils;
import base.util.location.ToastUtils;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import c.e.a.a.b.a.d.a.g_2;
import c.e.a.a.b.a.d.h_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.main.App;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 将步数、里程、卡路里和心率数据写入Google Fit历史记录。
 * 访问前需要用户授予c.e.a.a.g.b_2中指定数据类型的写入权限。
 */
public class FitHistoryManager {
    /**
     * Package-private so the two logger callbacks can write under this same tag.
     */
    final static String LOG_TAG = "GoogleFitHistory";

    // 参数未使用
    public FitHistoryManager(NoOpCallback callback) {
    }

    /**
     * 检查是否有权限
     */
    public boolean hasFitPermissions() {
        // This type list must stay identical to the one in requestFitPermissions, or the check and
        // the request will disagree about what was granted.
        c.e.a.a.g.b_2 mBpmOptions = new c.e.a.a.g.b_2.a_2(null)
                .a(DataType.a_5, 1) //步数
                .a(DataType.I, 1)
                .a(DataType.h, 1) //卡路里消耗
                .a(DataType.K, 1)
                .a(DataType.q, 1) //里程
                .a(DataType.J, 1)
                .a(DataType.n, 1) //心率
                .a();

        // 获取授予指定fitnessoptions的帐户。
        GoogleSignInAccount account = ToastUtils.getLastSignedInAccount(App.context);
        // Only checks and never prompts. requestFitPermissions does the prompting.
        return ToastUtils.hasPermissions(account, mBpmOptions);
    }

    /**
     * 检查用户是否经过身份验证，并授予应用程序对fitnessoptions指定的所有数据类型的访问权限。如果尚未授予访问权限，请向用户请求特定数据类型的权限。调用者必须提供活动参数，该参数用于启动UI流以收集用户的登录和数据授权。结果通过活动的onActivityResult()方法返回，请求码为1
     */
    public void requestFitPermissions(Activity act) {
        // 获取所有你能要求的数据类型
        c.e.a.a.g.b_2 mBpmOptions = new c.e.a.a.g.b_2.a_2(null)
                .a(DataType.a_5, 1) //步数
                .a(DataType.I, 1)
                .a(DataType.h, 1) //卡路里消耗
                .a(DataType.K, 1)
                .a(DataType.q, 1) //里程
                .a(DataType.J, 1)
                .a(DataType.n, 1) //心率
                .a();

        // 检查是否有权限，如果没有，申请权限
        GoogleSignInAccount account = ToastUtils.getLastSignedInAccount(App.context);
        // Nothing is launched when the listed types are already granted. Each call made without
        // them starts the sign-in screen again.
        if (!ToastUtils.hasPermissions(account, mBpmOptions)) {
            GoogleSignInAccount account1 = ToastUtils.getLastSignedInAccount(App.context);
            ToastUtils.checkNotNull(act, "Please provide a non-null Activity");
            ToastUtils.checkNotNull(mBpmOptions, "Please provide a non-null GoogleSignInOptionsExtension");
            // The scopes come from the option list built above and become the requested scopes of
            // the sign-in options.
            Scope[] scopes = ToastUtils.toScopeArray(mBpmOptions.a());
            ToastUtils.checkNotNull(act, "Please provide a non-null Activity");
            ToastUtils.checkNotNull(scopes, "Please provide at least one scope");
            GoogleSignInOptions.a_2 builder = new GoogleSignInOptions.a_2();
            int length = scopes.length;
            // With an empty scope array, no scope is added to the builder.
            if (length > 0) {
                Scope scope = scopes[0];
                builder.a(scope, scopes);
            }

            // A signed-in account with a non-empty name is attached as a "com.google" account.
            // Otherwise the options carry no account.
            if (account1 != null && !TextUtils.isEmpty(account1.p())) {
                String p = account1.p();
                ToastUtils.checkNotEmpty(p);
                builder.f = new Account(p, "com.google");
            }

            GoogleSignInOptions gso = builder.a();
            c.e.a.a.b.a.d.b_2 client = new c.e.a.a.b.a.d.b_2(act, gso);
            Context context = client.a_5;
            Intent intent;
            // 根据登录实现类型构建登录Intent
            switch (h_2.a[client.c() - 1]) {
                // Case 1 and the default each set their own action string on the Intent. Case 2
                // uses the Intent unchanged.
                case 1: {
                    GoogleSignInOptions options = client.c_4;
                    g_2.a.a("getFallbackSignInIntent()");
                    intent = g_2.a(context, options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
                case 2:
                    intent = g_2.a(context, client.c_4);
                    break;
                default: {
                    GoogleSignInOptions options = client.c_4;
                    g_2.a.a("getNoImplementationSignInIntent()");
                    intent = g_2.a(context, options);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
            }
            // 权限设置界面
            act.startActivityForResult(intent, 1);
        }
    }

    /**
     * Builds a one-minute heart-rate point starting at date, or at now when date is null. For
     * example, 10:05:00 gives 10:05:00 to 10:06:00. Returns null when building throws, so callers
     * must check.
     */
    public final DataSet createBpmDataSet(float value, Date date) {
        Log.i(LOG_TAG, "Creating a new data update request.");
        Date mDate = date == null ? new Date() : date;
        Calendar cal = Calendar.getInstance();
        cal.setTime(mDate);
        long startTime = cal.getTimeInMillis();
        cal.add(Calendar.MINUTE, 1);
        long endTime = cal.getTimeInMillis();
        Log.i(LOG_TAG, "createBpmData: " + DateUtils.formatTimestamp(startTime));
        Log.i(LOG_TAG, "createBpmData: " + DateUtils.formatTimestamp(endTime));

        // [START create_data_source]
        // Create a data source
        DataSource.a_2 dataSourceBuilder = new DataSource.a_2();
        dataSourceBuilder.a(App.context);
        dataSourceBuilder.a_5 = DataType.n; //心率
        dataSourceBuilder.a(FitHistoryManager.LOG_TAG + " - step count");
        dataSourceBuilder.b = 0;
        DataSource dataSource = dataSourceBuilder.a();
        // [END create_data_source]

        DataSet bpmDataSet = null;
        // Any exception while building is printed and swallowed, and null is returned.
        try {
            // 心率
            DataSet.a_2 bpmDataSetBuilder = DataSet.a(dataSource);
            DataPoint bpmDataPoint = DataPoint.a(dataSource)
                    .a(startTime, endTime, TimeUnit.MILLISECONDS)
                    .a(com.google.android.gms.fitness.data.Field.i, value)
                    .a();
            bpmDataSetBuilder.a(bpmDataPoint);
            bpmDataSet = bpmDataSetBuilder.a();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bpmDataSet;
    }


    /**
     * Updates the data on Google Fit's History API for the specified range of time.
     *
     * @param dataSet The DataSet sent to Google Fit History API to update
     * @param date    Specified date to update the dataset
     */
    public final void updateDataSet(final DataSet dataSet, Date date) {
        // Every exception, including one from a null date, is caught and printed. The caller gets
        // no sign of failure.
        try {
            String dateStr = c.e.a.a.d.d.a.b_2.a(date);
            String endStr = c.e.a.a.d.d.a.b_2.a(new Date());
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            long startTime = cal.getTimeInMillis();
            long endTime = 0;
            // When the b_2.a strings for date and now match, the range ends at the current time.
            // Otherwise it ends one minute before the same time on the next day, so a past date at
            // 00:00 gives 00:00 to 23:59. The create...ForRequest methods compute the same range,
            // so change them together.
            if (dateStr.equals(endStr)) {
                // This runs after the data set was built, so "now" here is never earlier than the
                // end of the point.
                cal.setTime(new Date());
                endTime = cal.getTimeInMillis();
            } else {
                cal.add(Calendar.DAY_OF_MONTH, 1);
                cal.add(Calendar.MINUTE, -1);
                endTime = cal.getTimeInMillis();
            }

            // [START update_dataset]
            Log.i(LOG_TAG, "Updating the dataset in the History API.");
            DataUpdateRequest.a_2 requestBuilder = new DataUpdateRequest.a_2();
            ToastUtils.checkNotNull(dataSet, "Must set the data set");
            requestBuilder.c = dataSet;
            requestBuilder.a(startTime, endTime, TimeUnit.MILLISECONDS);
            DataUpdateRequest request = requestBuilder.a();

            GoogleSignInAccount account = ToastUtils.getLastSignedInAccount(App.context);
            // With no signed-in account, the update is skipped without any log.
            if (account != null) {
                // The result goes only to DataSetUpdateLogger. This method returns before it is
                // known.
                c.e.a.a.g.a_2.a(App.context, account)
                        .a(request)
                        .a(new DataSetUpdateLogger(FitHistoryManager.this));
            }
            // [END update_dataset]
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新的步数数据dataSet
     */
    public void updateStepsData(Steps steps) {
        Log.d(LOG_TAG, "updateStepsData: steps = " + steps);
        if (steps == null) {
            return;
        }
        // All three data sets share this start time, so the three updates cover the same range.
        Date du_starttime = c.e.a.a.d.d.a.b_2.e(steps.getDate());
        int step = steps.getSteps();

        // 步数
        DataSet stepDataSet = createStepDataForRequest(du_starttime, step);

        // 里程
        float distance = steps.getDistance();
        DataSet distanceDataSet = createDistanceDataForRequest(du_starttime, distance);

        // 卡路里
        float calorie = steps.getCalorie();
        DataSet calorieDataSet = createCalorieDataForRequest(du_starttime, calorie);


        // If any one set fails to build, none is sent, keeping steps, distance and calories
        // together.
        if (stepDataSet == null || distanceDataSet == null || calorieDataSet == null) {
            return;
        }

        // Each call is a separate request, so one can succeed while another fails.
        updateDataSet(stepDataSet, du_starttime);
        updateDataSet(distanceDataSet, du_starttime);
        updateDataSet(calorieDataSet, du_starttime);

    }

    /**
     * Updates the data on Google Fit's History API for the specified range of time.
     *
     * @param heartRate 心跳数据
     */
    public void updateBpmData(HeartRate heartRate) {
        Log.d(LOG_TAG, "updateBpmData: heartRate = " + heartRate);
        if (heartRate == null) {
            return;
        }
        try {
            String currentByteDateStr = heartRate.getDate();
            // The timestamp is added to the parsed date as minutes. A parsed 00:00 plus 90 gives a
            // point at 01:30 to 01:31.
            int minute = heartRate.getTimestamp();
            Date startTime = c.e.a.a.d.d.a.b_2.e(currentByteDateStr);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            calendar.add(Calendar.MINUTE, minute);
            Date endTime = calendar.getTime();

            // Despite its name, endTime is the start of the one-minute point.
            DataSet dataSet = createBpmDataSet(heartRate.getValue(), endTime);
            if (dataSet == null) {
                return;
            }


            // The calendar still holds endTime, so this range matches the point's minute exactly.
            // Keep it in step with the one-minute width in createBpmDataSet.
            long startTimeMillis = calendar.getTimeInMillis();
            calendar.add(Calendar.MINUTE, 1);
            long endTimeMillis = calendar.getTimeInMillis();
            // [START update_dataset]
            Log.i(LOG_TAG, "Updating the dataset in the History API.");
            DataUpdateRequest.a_2 requestBuilder = new DataUpdateRequest.a_2();
            ToastUtils.checkNotNull(dataSet, "Must set the data set");
            requestBuilder.c = dataSet;
            requestBuilder.a(startTimeMillis, endTimeMillis, TimeUnit.MILLISECONDS);
            DataUpdateRequest request = requestBuilder.a();

            GoogleSignInAccount account = ToastUtils.getLastSignedInAccount(App.context);
            // With no signed-in account, the heart-rate update is skipped without any log.
            if (account != null) {
                c.e.a.a.g.a_2.a(App.context, account)
                        .a(request)
                        .a(new BpmUpdateLogger(FitHistoryManager.this));
            }
            // [END update_dataset]

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 创建步数-总数的数据表
     *
     * @param time  创建步数的时间
     * @param value 步数
     * @return
     */
    private DataSet createStepDataForRequest(Date time, int value) {
        // Unlike the distance and calorie builders, this one catches nothing, so a build error
        // propagates out through updateStepsData.
        Log.i(LOG_TAG, "Creating a new data insert request.");
        // A null time falls back to now, which falls into the "same as today" branch below.
        Date date = time == null ? new Date() : time;
        String dateStr = c.e.a.a.d.d.a.b_2.a(date);
        String endStr = c.e.a.a.d.d.a.b_2.a(new Date());
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        long startTimeMillis = cal.getTimeInMillis();
        long endTimeMillis = 0;
        // This is the same range rule as updateDataSet, which must stay identical for the point to
        // fit the update range.
        if (dateStr.equals(endStr)) {
            cal.setTime(new Date());
            endTimeMillis = cal.getTimeInMillis();
        } else {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            cal.add(Calendar.MINUTE, -1);
            endTimeMillis = cal.getTimeInMillis();
        }

        // [START create_data_source]
        // Create a data source
        DataSource.a_2 dataSourceBuilder = new DataSource.a_2();
        dataSourceBuilder.a(App.context);
        dataSourceBuilder.a_5 = DataType.a_5; //步数
        dataSourceBuilder.a(FitHistoryManager.LOG_TAG + " - step count");
        dataSourceBuilder.b = 0;
        DataSource dataSource = dataSourceBuilder.a();
        // [END create_data_source]


        // 步数
        // Create a data set
        DataSet.a_2 dataSetBuilder = DataSet.a(dataSource);
        // For each data point, specify a start time, end time, and the data value -- in this case,
        // an integer.

        DataPoint.a_2 stepPointBuilder = DataPoint.a(dataSource);
        stepPointBuilder.a(startTimeMillis, endTimeMillis, TimeUnit.MILLISECONDS);
        Field stepField = Field.d;
        // The step value may only be written while the point is still unbuilt.
        ToastUtils.checkState(!stepPointBuilder.b, "Builder should not be mutated after calling #build.");
        stepPointBuilder.a_5.a(stepField).c(value);

        dataSetBuilder.a(stepPointBuilder.a());
        DataSet dataSet = dataSetBuilder.a();

        return dataSet;

    }


    /**
     * 创建卡路里的数据表
     *
     * @param time  数据的日期
     * @param value 卡路里
     * @return
     */
    private DataSet createCalorieDataForRequest(Date time, float value) {
        // Returns null when building throws, which makes updateStepsData send nothing.
        Log.i(LOG_TAG, "Creating a new data update request.");
        Date date = time == null ? new Date() : time;
        String dateStr = c.e.a.a.d.d.a.b_2.a(date);
        String endStr = c.e.a.a.d.d.a.b_2.a(new Date());
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        long startTimeMillis = cal.getTimeInMillis();
        long endTimeMillis = 0;
        // Same range rule as updateDataSet. Keep the two identical.
        if (dateStr.equals(endStr)) {
            cal.setTime(new Date());
            endTimeMillis = cal.getTimeInMillis();
        } else {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            cal.add(Calendar.MINUTE, -1);
            endTimeMillis = cal.getTimeInMillis();
        }

        Log.i(LOG_TAG, "createCalorieData: " + DateUtils.formatTimestamp(startTimeMillis));
        Log.i(LOG_TAG, "createCalorieData: " + DateUtils.formatTimestamp(endTimeMillis));

        // [START create_data_source]
        // Create a data source
        DataSource.a_2 dataSourceBuilder = new DataSource.a_2();
        dataSourceBuilder.a(App.context);
        dataSourceBuilder.a_5 = DataType.h; //卡路里消耗
        dataSourceBuilder.a(FitHistoryManager.LOG_TAG + " - step count");
        dataSourceBuilder.b = 0;
        DataSource dataSource = dataSourceBuilder.a();
        // [END create_data_source]

        DataSet dataSet = null;
        try {

            // [START build_set]
            DataSet.a_2 dataSetBuilder = DataSet.a(dataSource);
            DataPoint stepDataPoint = DataPoint.a(dataSource)
                    .a(startTimeMillis, endTimeMillis, TimeUnit.MILLISECONDS)
                    .a(com.google.android.gms.fitness.data.Field.y, value)
                    .a();
            dataSetBuilder.a(stepDataPoint);
            dataSet = dataSetBuilder.a();
            // [END build_set]

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataSet;
    }


    /**
     * 创建里程的数据表
     *
     * @param time  数据的日期
     * @param value 里程
     * @return
     */
    private DataSet createDistanceDataForRequest(Date time, float value) {
        // Returns null when building throws, which makes updateStepsData send nothing.
        Log.i(LOG_TAG, "Creating a new data update request.");
        Date date = time == null ? new Date() : time;
        String dateStr = c.e.a.a.d.d.a.b_2.a(date);
        String endStr = c.e.a.a.d.d.a.b_2.a(new Date());
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        long startTimeMillis = cal.getTimeInMillis();
        long endTimeMillis = 0;
        // Same range rule as updateDataSet. Keep the two identical.
        if (dateStr.equals(endStr)) {
            cal.setTime(new Date());
            endTimeMillis = cal.getTimeInMillis();
        } else {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            cal.add(Calendar.MINUTE, -1);
            endTimeMillis = cal.getTimeInMillis();
        }

        Log.i(LOG_TAG, "createDistanceData: " + DateUtils.formatTimestamp(startTimeMillis));
        Log.i(LOG_TAG, "createDistanceData: " + DateUtils.formatTimestamp(endTimeMillis));

        // [START create_data_source]
        // Create a data source
        DataSource.a_2 dataSourceBuilder = new DataSource.a_2();
        dataSourceBuilder.a(App.context);
        dataSourceBuilder.a_5 = DataType.q; //里程
        dataSourceBuilder.a(FitHistoryManager.LOG_TAG + " - step count");
        dataSourceBuilder.b = 0;
        DataSource dataSource = dataSourceBuilder.a();
        // [END create_data_source]


        DataSet dataSet = null;
        try {

            // [START build_set]
            DataSet.a_2 dataSetBuilder = DataSet.a(dataSource);
            DataPoint stepDataPoint = DataPoint.a(dataSource)
                    .a(startTimeMillis, endTimeMillis, TimeUnit.MILLISECONDS)
                    .a(com.google.android.gms.fitness.data.Field.n, value)
                    .a();
            dataSetBuilder.a(stepDataPoint);
            dataSet = dataSetBuilder.a();
            // [END build_set]

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataSet;
    }

    /**
     * Created once, on first access to InstanceHolder, through class initialisation. The
     * constructor ignores its argument, so the null has no effect.
     */
    public static class InstanceHolder {
        public static final FitHistoryManager instance = new FitHistoryManager(null);
    }

}
