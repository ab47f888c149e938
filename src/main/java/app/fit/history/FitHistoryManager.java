/*
 * Turns daily step, distance and calorie totals and single heart-rate readings into Google Fit
 * data sets, and sends them as History API update requests for the last signed-in account. Writes
 * need the write scopes that requestFitPermissions asks for, and hasFitPermissions checks the same
 * scopes. Each daily metric becomes one data point covering its day, or up to now for today. A
 * private create method builds that point, and updateDataSet sends it over the same range. A
 * heart-rate reading becomes a one-minute point that updateBpmData builds and sends itself.
 * Results arrive asynchronously and are only logged, by BpmUpdateLogger and DataSetUpdateLogger.
 */
package app.fit.history;

import app.location.DateUtils;
import app.util.CalendarUtils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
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
 * 访问前需要用户授予FitnessOptions中指定数据类型的写入权限。
 */
public class FitHistoryManager {
    /**
     * Package-private so the two logger listeners write under the same tag as this class, letting
     * all Fit write messages be filtered together.
     */
    final static String LOG_TAG = "GoogleFitHistory";

    // 参数未使用
    public FitHistoryManager(NoOpCallback callback) {
    }

    /**
     * 检查是否有权限
     */
    public boolean hasFitPermissions() {
        // Must list the same data types and access as the option set in requestFitPermissions;
        // otherwise a grant obtained there would not satisfy this check, or the reverse.
        FitnessOptions mBpmOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE) //步数
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE) //卡路里消耗
                .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_WRITE) //里程
                .addDataType(DataType.AGGREGATE_DISTANCE_DELTA, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_WRITE) //心率
                .build();

        // 获取授予指定fitnessoptions的帐户。
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(App.context);
        // True only when the last signed-in account holds every scope implied by the seven data
        // types above; any one missing gives false.
        return GoogleSignIn.hasPermissions(account, mBpmOptions);
    }

    /**
     * 检查用户是否经过身份验证，并授予应用程序对fitnessoptions指定的所有数据类型的访问权限。如果尚未授予访问权限，请向用户请求特定数据类型的权限。调用者必须提供活动参数，该参数用于启动UI流以收集用户的登录和数据授权。结果通过活动的onActivityResult()方法返回，请求码为1
     */
    public void requestFitPermissions(Activity act) {
        // 获取所有你能要求的数据类型
        FitnessOptions mBpmOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE) //步数
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE) //卡路里消耗
                .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_WRITE) //里程
                .addDataType(DataType.AGGREGATE_DISTANCE_DELTA, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_WRITE) //心率
                .build();

        // 检查是否有权限，如果没有，申请权限
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(App.context);
        // When every scope is already granted, nothing is started and no result reaches
        // onActivityResult, so a caller must not wait for request code 1 in that case.
        if (!GoogleSignIn.hasPermissions(account, mBpmOptions)) {
            GoogleSignInAccount account1 = GoogleSignIn.getLastSignedInAccount(App.context);
            // These checks throw NullPointerException with the given message before any UI is
            // started.
            Preconditions.checkNotNull(act, "Please provide a non-null Activity");
            Preconditions.checkNotNull(mBpmOptions, "Please provide a non-null GoogleSignInOptionsExtension");
            // The sign-in request works on OAuth scopes, not data types, so the Fit options are
            // turned into the scopes they imply.
            Scope[] scopes = mBpmOptions.getImpliedScopes().toArray(new Scope[0]);
            Preconditions.checkNotNull(act, "Please provide a non-null Activity");
            Preconditions.checkNotNull(scopes, "Please provide at least one scope");
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder();
            int length = scopes.length;
            // requestScopes needs a first Scope argument, so with an empty array the builder is
            // left without extra scopes.
            if (length > 0) {
                Scope scope = scopes[0];
                builder.requestScopes(scope, scopes);
            }

            // Naming the already signed-in account points the flow at the same account that
            // hasPermissions and the update methods later read.
            if (account1 != null && !TextUtils.isEmpty(account1.getEmail())) {
                String p = account1.getEmail();
                builder.setAccountName(p);
            }

            GoogleSignInOptions gso = builder.build();
            // The client is tied to the given activity, which also receives the result through
            // startActivityForResult below.
            GoogleSignInClient client = GoogleSignIn.getClient(act, gso);
            // 登录Intent
            Intent intent = client.getSignInIntent();
            // 权限设置界面
            act.startActivityForResult(intent, 1);
        }
    }

    /**
     * Builds a one-point heart-rate set from date to one minute later, or from now when date is
     * null; for example, 08:15 gives 08:15 to 08:16 with value as the bpm. It returns null if
     * building throws, and updateBpmData checks for that.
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
        DataSource.Builder dataSourceBuilder = new DataSource.Builder();
        dataSourceBuilder.setAppPackageName(App.context);
        dataSourceBuilder.setDataType(DataType.TYPE_HEART_RATE_BPM); //心率
        dataSourceBuilder.setStreamName(FitHistoryManager.LOG_TAG + " - step count");
        dataSourceBuilder.setType(DataSource.TYPE_RAW);
        // Every point added to a set must come from that set's own source, which is why both
        // builders below receive this same object.
        DataSource dataSource = dataSourceBuilder.build();
        // [END create_data_source]

        DataSet bpmDataSet = null;
        // Any exception from the builders is caught and printed, leaving the null result for the
        // caller.
        try {
            // 心率
            DataSet.Builder bpmDataSetBuilder = DataSet.builder(dataSource);
            DataPoint bpmDataPoint = DataPoint.builder(dataSource)
                    .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                    .setField(com.google.android.gms.fitness.data.Field.FIELD_BPM, value)
                    .build();
            bpmDataSetBuilder.add(bpmDataPoint);
            bpmDataSet = bpmDataSetBuilder.build();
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
        // Building and sending both sit inside this try; an exception is printed, nothing is sent,
        // and the caller gets no signal.
        try {
            // Unlike the create methods, date is used as given here, so the range matches theirs
            // only when they received the same non-null date.
            String dateStr = CalendarUtils.formatDate(date);
            String endStr = CalendarUtils.formatDate(new Date());
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            long startTime = cal.getTimeInMillis();
            long endTime = 0;
            // When the formatDate strings for date and now match, the range ends at the current time.
            // Otherwise it ends one minute before the same time on the next day, so a past date at
            // 00:00 gives 00:00 to 23:59. The create...ForRequest methods compute the same range,
            // so change them together.
            if (dateStr.equals(endStr)) {
                cal.setTime(new Date());
                endTime = cal.getTimeInMillis();
            } else {
                cal.add(Calendar.DAY_OF_MONTH, 1);
                cal.add(Calendar.MINUTE, -1);
                endTime = cal.getTimeInMillis();
            }

            // [START update_dataset]
            Log.i(LOG_TAG, "Updating the dataset in the History API.");
            // The request builder rejects a data set whose points fall outside this range.
            // Computing the range the same way as the create methods keeps the point on its
            // boundaries. For today, the end here is read from the clock later than the point's
            // end, so the point stays inside.
            DataUpdateRequest.Builder requestBuilder = new DataUpdateRequest.Builder();
            requestBuilder.setDataSet(dataSet);
            requestBuilder.setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
            DataUpdateRequest request = requestBuilder.build();

            // With no signed-in account the request is dropped, and the listener never runs, so
            // this case leaves no log line.
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(App.context);
            if (account != null) {
                Fitness.getHistoryClient(App.context, account)
                        .updateData(request)
                        .addOnCompleteListener(new DataSetUpdateLogger(FitHistoryManager.this));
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
        // The parsed date becomes the start of every range below; sharing one Date keeps the three
        // points and their request ranges aligned.
        Date du_starttime = DateUtils.parseDate(steps.getDate());
        int step = steps.getSteps();

        // 步数
        DataSet stepDataSet = createStepDataForRequest(du_starttime, step);

        // 里程
        float distance = steps.getDistance();
        // Passed through unchanged; Fit reads this field as metres.
        DataSet distanceDataSet = createDistanceDataForRequest(du_starttime, distance);

        // 卡路里
        // Stored in small calories, as the screens read them; Fit takes kcal.
        float calorie = steps.getCalorie() / 1000f;
        // For example, a stored 250000 becomes 250.0 kcal.
        DataSet calorieDataSet = createCalorieDataForRequest(du_starttime, calorie);


        // If any set is null, nothing is sent, so Fit never receives a partial day.
        // createStepDataForRequest catches nothing, so its failures propagate out of this method
        // instead of arriving here as null.
        if (stepDataSet == null || distanceDataSet == null || calorieDataSet == null) {
            return;
        }

        // These are three separate requests, each with its own logger; they complete
        // independently, and one can succeed while another fails.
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
            // getTimestamp is taken as minutes after the parsed date; for example, a date parsing
            // to 00:00 with 90 places the reading at 01:30.
            int minute = heartRate.getTimestamp();
            Date startTime = DateUtils.parseDate(currentByteDateStr);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            calendar.add(Calendar.MINUTE, minute);
            Date endTime = calendar.getTime();

            // Given the shifted time, so in that example the point spans 01:30 to 01:31.
            DataSet dataSet = createBpmDataSet(heartRate.getValue(), endTime);
            if (dataSet == null) {
                return;
            }


            // calendar still holds the shifted time, so this range repeats createBpmDataSet's
            // one-minute interval exactly. Changing one without the other would put the point
            // outside the range, and the request builder would reject it.
            long startTimeMillis = calendar.getTimeInMillis();
            calendar.add(Calendar.MINUTE, 1);
            long endTimeMillis = calendar.getTimeInMillis();
            // [START update_dataset]
            Log.i(LOG_TAG, "Updating the dataset in the History API.");
            DataUpdateRequest.Builder requestBuilder = new DataUpdateRequest.Builder();
            requestBuilder.setDataSet(dataSet);
            requestBuilder.setTimeInterval(startTimeMillis, endTimeMillis, TimeUnit.MILLISECONDS);
            DataUpdateRequest request = requestBuilder.build();

            // No account means no request, and no log line from BpmUpdateLogger.
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(App.context);
            if (account != null) {
                Fitness.getHistoryClient(App.context, account)
                        .updateData(request)
                        .addOnCompleteListener(new BpmUpdateLogger(FitHistoryManager.this));
            }
            // [END update_dataset]

        } catch (Exception e) {
            // Parse, builder and request failures all end here and are only printed.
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
        Log.i(LOG_TAG, "Creating a new data insert request.");
        // A null time falls back to now, which lands in the same-day branch and gives a near-zero
        // range ending at the current time.
        Date date = time == null ? new Date() : time;
        String dateStr = CalendarUtils.formatDate(date);
        String endStr = CalendarUtils.formatDate(new Date());
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        long startTimeMillis = cal.getTimeInMillis();
        long endTimeMillis = 0;
        // For example, today at 00:00 with the clock at 15:20 gives 00:00 to 15:20, and a past day
        // at 00:00 gives 00:00 to 23:59.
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
        DataSource.Builder dataSourceBuilder = new DataSource.Builder();
        dataSourceBuilder.setAppPackageName(App.context);
        // A delta type counts steps within its interval, so the whole day's total is one delta
        // spanning the range.
        dataSourceBuilder.setDataType(DataType.TYPE_STEP_COUNT_DELTA); //步数
        dataSourceBuilder.setStreamName(FitHistoryManager.LOG_TAG + " - step count");
        dataSourceBuilder.setType(DataSource.TYPE_RAW);
        DataSource dataSource = dataSourceBuilder.build();
        // [END create_data_source]


        // 步数
        // Create a data set
        DataSet.Builder dataSetBuilder = DataSet.builder(dataSource);
        // For each data point, specify a start time, end time, and the data value -- in this case,
        // an integer.

        DataPoint.Builder stepPointBuilder = DataPoint.builder(dataSource);
        // updateDataSet later recomputes this range, reading the clock after this point was built,
        // so for today its end is at or after this point's end.
        stepPointBuilder.setTimeInterval(startTimeMillis, endTimeMillis, TimeUnit.MILLISECONDS);
        Field stepField = Field.FIELD_STEPS;
        stepPointBuilder.setField(stepField, value);

        // Builder exceptions are not caught in this method, unlike the other create methods.
        dataSetBuilder.add(stepPointBuilder.build());
        DataSet dataSet = dataSetBuilder.build();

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
        Log.i(LOG_TAG, "Creating a new data update request.");
        Date date = time == null ? new Date() : time;
        String dateStr = CalendarUtils.formatDate(date);
        String endStr = CalendarUtils.formatDate(new Date());
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        long startTimeMillis = cal.getTimeInMillis();
        long endTimeMillis = 0;
        // Same range rule as the step set, so all three daily points share one interval.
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
        DataSource.Builder dataSourceBuilder = new DataSource.Builder();
        dataSourceBuilder.setAppPackageName(App.context);
        dataSourceBuilder.setDataType(DataType.TYPE_CALORIES_EXPENDED); //卡路里消耗
        dataSourceBuilder.setStreamName(FitHistoryManager.LOG_TAG + " - step count");
        dataSourceBuilder.setType(DataSource.TYPE_RAW);
        DataSource dataSource = dataSourceBuilder.build();
        // [END create_data_source]

        DataSet dataSet = null;
        // A failure here returns null, which makes updateStepsData skip all three sets.
        try {

            // [START build_set]
            DataSet.Builder dataSetBuilder = DataSet.builder(dataSource);
            // FIELD_CALORIES takes a float, already converted to kcal by updateStepsData.
            DataPoint stepDataPoint = DataPoint.builder(dataSource)
                    .setTimeInterval(startTimeMillis, endTimeMillis, TimeUnit.MILLISECONDS)
                    .setField(com.google.android.gms.fitness.data.Field.FIELD_CALORIES, value)
                    .build();
            dataSetBuilder.add(stepDataPoint);
            dataSet = dataSetBuilder.build();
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
        Log.i(LOG_TAG, "Creating a new data update request.");
        Date date = time == null ? new Date() : time;
        String dateStr = CalendarUtils.formatDate(date);
        String endStr = CalendarUtils.formatDate(new Date());
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        long startTimeMillis = cal.getTimeInMillis();
        long endTimeMillis = 0;
        // Same range rule as the step and calorie sets.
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
        DataSource.Builder dataSourceBuilder = new DataSource.Builder();
        dataSourceBuilder.setAppPackageName(App.context);
        dataSourceBuilder.setDataType(DataType.TYPE_DISTANCE_DELTA); //里程
        dataSourceBuilder.setStreamName(FitHistoryManager.LOG_TAG + " - step count");
        dataSourceBuilder.setType(DataSource.TYPE_RAW);
        DataSource dataSource = dataSourceBuilder.build();
        // [END create_data_source]


        DataSet dataSet = null;
        // A null result here also cancels the whole steps update in updateStepsData.
        try {

            // [START build_set]
            DataSet.Builder dataSetBuilder = DataSet.builder(dataSource);
            // FIELD_DISTANCE takes a float; the value arrives unchanged from Steps.getDistance.
            DataPoint stepDataPoint = DataPoint.builder(dataSource)
                    .setTimeInterval(startTimeMillis, endTimeMillis, TimeUnit.MILLISECONDS)
                    .setField(com.google.android.gms.fitness.data.Field.FIELD_DISTANCE, value)
                    .build();
            dataSetBuilder.add(stepDataPoint);
            dataSet = dataSetBuilder.build();
            // [END build_set]

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataSet;
    }

    /**
     * Holder idiom: instance is created the first time InstanceHolder is used, and class
     * initialisation makes that happen once, even across threads. Passing null is accepted because
     * the constructor does nothing with its argument.
     */
    public static class InstanceHolder {
        public static final FitHistoryManager instance = new FitHistoryManager(null);
    }

}
