/*
 * Reads the user's profile from the shared AppSettings singleton and pushes it into the
 * PersonalView as ready-made display strings. The constructor registers this presenter with the
 * view and must run before start. start builds the numeric picker option arrays, clamps the gender
 * index, and formats height and weight either as stored or as feet/inches and pounds when the
 * metric flag is off. It then sets the name, gender, age, height and weight in one pass. refresh
 * only decodes the stored avatar file, passes it through BitmapUtils.toPortrait and hands the
 * bitmap to the view.
 */
package app.personal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import util.math.DecimalUtils;


import app.data.entity.HealthDataUtil;

import data.store.AppSettings;
import app.fit.common.image.BitmapUtils;
import app.util.StringUtils;

import app.util.ResUtils;


import com.link.funfittest.R;

public class PersonalPresenter implements PersonalViewContract {
    public static final String TAG = "k";
    public AppSettings user;
    public PersonalView view;

    public String userName;
    public int genderIndex;
    public int age;
    public int height;
    public int weight;

    public String[] heightOptions;
    public String[] heightCmOptions;
    public String[] weightOptions;
    public String[] genderOptions;

    public int heightOptionCount;
    public int heightCmOptionCount;
    public int weightOptionCount;
    public int genderCount;
    public int defaultIndex = 0;
    public boolean isMetric = true;

    public PersonalPresenter(PersonalView view) {
        this.view =  view;
        this.view.setPresenter(this);
        user = AppSettings.getInstance();
    }
    @Override
    public void start(){
        Log.e(TAG, "onLoadData: 首次加载数据");
        // The unit system is read on each load, so a unit change only shows after start runs
        // again.
        isMetric = user.bleMetricSystem;
        genderOptions = ResUtils.getStringArray(R.array.personal_gender_arr);
        genderCount = this.genderOptions.length;
        // These counts fix the option ranges: heightOptions runs 10..100, heightCmOptions 100..220
        // and weightOptions 30..200, with each entry being its index plus the offset.
        heightOptionCount = 91;
        heightCmOptionCount =121;
        weightOptionCount = 171;
        heightOptions = new String[heightOptionCount];
        heightCmOptions = new String[heightCmOptionCount];
        weightOptions = new String[weightOptionCount];

        // One loop over the longest array, weight with 171 entries, fills all three arrays; the
        // bounds checks stop the shorter ones at 91 and 121 entries.
        for( int i = 0 ; i < weightOptions.length ; i++  ){
            if( i < heightOptions.length){
                heightOptions[i] = (i+10)+"";
            }
            if( i < heightCmOptions.length){
                heightCmOptions[i] = (i+100)+"";
            }
            weightOptions[i] = (i+30) + "";
        }

        userName = user.getUserName();
        genderIndex = user.userGender;
        age = user.userAge;
        height = user.userHeight;  // 厘米
        weight = user.userWeight;  // 千克
        // 越界时选中第一项,字段本身保持原值
        int index = (genderIndex < 0 || genderIndex > this.genderCount-1 ) ? 0 : genderIndex;
        view.setGenderOptions(genderOptions, index );

        // This reads with the clamped index, so a stored gender of 5 with a two-entry array shows
        // entry 0.
        String gender = genderOptions[index];
        String age_ ;
        String height_ ;
        String weight_ ;

        age_ = StringUtils.appendNumber(new StringBuilder(),age,"");

        if(!isMetric) {
            String unit_ft = ResUtils.getString(R.string.unit_ft);
            String unit_lb = ResUtils.getString(R.string.unit_lb);
            double heightInch = HealthDataUtil.cmToInches(height);
            // Example: if heightInch is 70.9, the int cast of the quotient gives ft 5 and % 12
            // leaves 10.9, which passes through DecimalUtils.round(…, 1); the text becomes 5'
            // 10.9" followed by the feet unit.
            int ft = (int) DecimalUtils.divide(heightInch, 12.0);
            double inch = heightInch % 12;
            inch = DecimalUtils.round(inch,1);
            double lb = HealthDataUtil.kgToPounds(weight);
            height_ = ft + "' " + inch + "\"  " + unit_ft;
            weight_ = lb + "  "+ unit_lb;
        }else{
            /*cm kg*/
            String unit_cm = ResUtils.getString(R.string.unit_cm);
            String unit_kg = ResUtils.getString(R.string.unit_kg);
            height_ = height + " " + unit_cm;
            weight_ = weight + " " + unit_kg;
        }

        view.setName(userName);
        view.setGender(gender);
        view.setAge(age_);
        view.setHeight(height_);
        view.setWeight(weight_);
    }
    @Override
    public void refresh(){
        // When the path is empty, or HealthDataUtil.isEmpty rejects the decoded bitmap, the view
        // is not called at all.
        String path = user.userPortraitPath;
        if(!HealthDataUtil.isEmpty(path)) {
            // 设置个人头像
            Bitmap result = BitmapFactory.decodeFile(path);
            if(!HealthDataUtil.isEmpty(result)) {
                result = BitmapUtils.toPortrait(result);
                view.setAvatar(result);
            }
        }
    }
}
