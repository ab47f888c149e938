/*
 * Provides the views for editing the user profile: a name field, gender, age, height and weight
 * labels, one shared number picker, and a portrait image, all driven through a PersonalPresenter.
 * Tapping a row sets the presenter's defaultIndex to choose the picker mode, then loads that row's
 * options into the picker at the current value's index. Picker changes flow through
 * pickerListener, which writes the chosen value back to the presenter and updates the row's label.
 * Height and weight are held as centimetre and kilogram option values and converted only for
 * display when isMetric is false. Portrait images returned in onActivityResult are passed to
 * cropImage for a square crop.
 */
package com.fentevia.funkeep.function.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.data.entity.HealthDataUtil;
import app.location.FileUtils;
import app.location.ShowKeyboardTask;
import app.personal.PersonalPresenter;
import app.personal.PersonalView;
import app.personal.PersonalViewContract;
import util.math.DecimalUtils;
import app.util.ResUtils;
import ui.base.BaseFragment;

import com.control.NumberPickerView;
import com.fentevia.funkeep.function.portrait.PortraitActivity;
import com.fentevia.funkeep.main.App;
import com.link.funfittest.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PersonalFragment extends BaseFragment implements PersonalView {

    private static final String TAG = PersonalFragment.class.getSimpleName();

    @BindView(R.id.ed_personal_name)
    public EditText edName;

    @BindView(R.id.tv_personal_gender)
    public TextView tvGender;

    @BindView(R.id.tv_personal_age)
    public TextView tvAge;

    @BindView(R.id.tv_personal_weight)
    public TextView tvWeight;

    @BindView(R.id.tv_personal_height)
    public TextView tvHeight;

    @BindView(R.id.picker_personal)
    public NumberPickerView pickerPersonal;

    @BindView(R.id.img_personal_portrait)
    public ImageView imgPortrait;

    /**
     * onActivityResult crops a camera result only while this is non-null.
     */
    public Uri cameraUri = null;

    /**
     * For camera results (type 0), cropImage builds the crop source from this file rather than
     * from the uri it is given.
     */
    public File cropFile;

    public PersonalViewContract presenter;

    // Mode 0..3 = gender, age, height, weight picker
    public NumberPickerView.OnValueChangeListener pickerListener = (picker, oldVal, newVal) -> {
        // Each branch clamps newVal to its option array, using index 0 for anything below 0 or
        // past the last entry, so a value that no longer fits the current options cannot index out
        // of range. Age, height and weight parse the chosen option string back into the int the
        // presenter stores.
        PersonalPresenter presenter = (PersonalPresenter) this.presenter;
        switch (presenter.defaultIndex) {
            case 0:
                // Gender stores the index itself, not the label, and shows the label at that
                // index.
                presenter.genderIndex = newVal < 0 || newVal
                        > presenter.genderCount - 1 ? 0 : newVal;
                String gender = presenter.genderOptions[presenter.genderIndex];
                presenter.view.setGender(gender);
                break;
            case 1:
                int index = newVal < 0 || newVal
                        > presenter.heightOptionCount - 1 ? 0 : newVal;
                String age = presenter.heightOptions[index];
                presenter.age = Integer.valueOf(age);
                presenter.view.setAge(age);
                break;
            case 2:
                newVal = newVal < 0 || newVal
                        > presenter.heightCmOptionCount - 1 ? 0 : newVal;
                presenter.height = Integer.valueOf(presenter.heightCmOptions[newVal]);
                String height;
                // The imperial label splits inches into whole feet and a rounded remainder. If
                // cmToInches returns 66.9, the truncating cast gives 5 feet, 66.9 % 12 gives 6.9,
                // and the label reads 5' 6.9" followed by the ft unit.
                if (!presenter.isMetric) {
                    String ft = ResUtils.getString(R.string.unit_ft);
                    double inch = HealthDataUtil.cmToInches(presenter.height);
                    int intFt = (int) DecimalUtils.divide(inch, 12.0);
                    height = intFt + "' " +
                            DecimalUtils.round(inch % 12.0, 1) + "\"  " + ft;
                } else {
                    String cm = ResUtils.getString(R.string.unit_cm);
                    height = presenter.height + " " + cm;
                }
                presenter.view.setHeight(height);
                break;
            case 3:
                newVal = newVal < 0 || newVal
                        > presenter.weightOptionCount - 1 ? 0 : newVal;
                presenter.weight = Integer.valueOf(presenter.weightOptions[newVal]);
                String weight;
                // Only the label changes with units; presenter.weight keeps the kg option value,
                // so option 70 stays 70 while the label shows the pounds figure.
                if (!presenter.isMetric) {
                    String lb = ResUtils.getString(R.string.unit_lb);
                    weight = HealthDataUtil.kgToPounds(presenter.weight) + " " + lb;
                } else {
                    String kg = ResUtils.getString(R.string.unit_kg);
                    weight = presenter.weight + "  " + kg;
                }
                presenter.view.setWeight(weight);
                break;
        }
    };



    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void initParams(Bundle bundle) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {
        // The name field starts non-focusable, so it takes no input until a name row or the field
        // itself is clicked; hideKeyboard returns it to this state.
        edName.setFocusable(false);
        edName.setFocusableInTouchMode(false);
        pickerPersonal.setOnValueChangedListener(pickerListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh runs on every resume, including returns from the portrait screen started below,
        // while start runs only once, at data init.
        presenter.refresh();
    }

    @Override
    public void initData() {
        presenter.start();
    }

    @OnClick({R.id.ll_personal_name, R.id.ll_personal_portrait, R.id.ll_personal_gender,
            R.id.ll_personal_age, R.id.ll_personal_height, R.id.ll_personal_weight, R.id.ed_personal_name})
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.ll_personal_name:
                // Focus is enabled before requestFocus, because a non-focusable view would not
                // take it; the keyboard is then shown after a delay rather than at once.
                edName.setFocusable(true);
                edName.setFocusableInTouchMode(true);
                edName.requestFocus();
                // ShowKeyboardTask runs after 500 ms on the main thread.
                edName.postDelayed(new ShowKeyboardTask(edName), 500);
                break;
            case R.id.ed_personal_name:
                edName.setFocusable(true);
                edName.setFocusableInTouchMode(true);
                edName.requestFocus();
                edName.postDelayed(new ShowKeyboardTask(edName), 500);
                break;
            case R.id.ll_personal_portrait:
                Intent intent = new Intent(activity, PortraitActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_personal_gender: {
                PersonalPresenter presenter = (PersonalPresenter) this.presenter;
                presenter.defaultIndex = 0;
                // An out-of-range genderIndex falls back to the first option.
                int index = presenter.genderIndex >= 0 &&
                        presenter.genderIndex <= presenter.genderCount - 1 ?
                        presenter.genderIndex : 0;
                presenter.view.setGenderOptions(presenter.genderOptions,
                        index);
            }
            break;

            case R.id.ll_personal_age: {
                PersonalPresenter presenter = (PersonalPresenter) this.presenter;
                presenter.defaultIndex = 1;
                // Age options start at 10, so the picker index is age minus 10. Age 25 selects
                // index 15; ages below 10, or past the last option, select index 0.
                int index = presenter.age - 10 >= 0 && presenter.age - 10
                        <= presenter.heightOptionCount - 1 ?
                        presenter.age - 10 : 0;
                // Every mode loads the picker through setGenderOptions; the mode itself lives in
                // defaultIndex, which pickerListener reads.
                presenter.view.setGenderOptions(presenter.heightOptions,
                        index);
            }
            break;

            case R.id.ll_personal_height: {
                PersonalPresenter presenter = (PersonalPresenter) this.presenter;
                presenter.defaultIndex = 2;
                // Height options start at 100 cm, so 175 cm gives index 75.
                int index = presenter.height - 100 >= 0 && presenter.height - 100
                        <= presenter.heightCmOptionCount - 1 ?
                        presenter.height - 100 : 0;
                String[] heightShowOptions;
                // The imperial labels are built from the cm list in the same order, so a picker
                // index points to the same cm option in either unit system.
                if (!presenter.isMetric) {
                    heightShowOptions = new String[presenter.heightCmOptions.length];
                    for (int i = 0; i < heightShowOptions.length; i++) {
                        double inch = HealthDataUtil.cmToInches(Integer.valueOf(presenter.heightCmOptions[i]));
                        int intFt = (int) DecimalUtils.divide(inch, 12.0);
                        heightShowOptions[i] = intFt + "' " +
                                DecimalUtils.round(inch % 12.0, 1) + "\"";
                    }
                } else {
                    heightShowOptions = presenter.heightCmOptions;
                }
                presenter.view.setGenderOptions(heightShowOptions,
                        index);
            }
            break;

            case R.id.ll_personal_weight: {
                PersonalPresenter presenter = (PersonalPresenter) this.presenter;
                presenter.defaultIndex = 3;
                // Weight options start at 30 kg, so 70 kg gives index 40.
                int index = presenter.weight - 30 >= 0 && presenter.weight - 30
                        <= presenter.weightOptionCount - 1 ?
                        presenter.weight - 30 : 0;
                String[] weightShowOptions;
                if (!presenter.isMetric) {
                    weightShowOptions = new String[presenter.weightOptions.length];
                    for (int i = 0; i < weightShowOptions.length; i++) {
                        // Each label is the pounds value turned into a string, in weightOptions
                        // order, so index n still means weightOptions[n].
                        weightShowOptions[i] = HealthDataUtil.kgToPounds(Integer.valueOf(
                                presenter.weightOptions[i])) + "";
                    }
                } else {
                    weightShowOptions = presenter.weightOptions;
                }
                presenter.view.setGenderOptions(weightShowOptions,
                        index);
            }
            break;
        }
    }

    @Override
    public void setGenderOptions(String[] genderOptions, int index) {
        // The values are swapped before the index is set, so index refers to the new array.
        pickerPersonal.updateDisplayedValues(genderOptions);
        pickerPersonal.setValue(index);
    }

    @Override
    public String getName() {
        return  edName.getText().toString();
    }

    @Override
    public void setName(String name) {
        edName.setText(name);
    }

    @Override
    public void setGender(String gender) {
        tvGender.setText(gender);
    }

    @Override
    public void setAge(String age) {
        this.tvAge.setText(age);
    }

    @Override
    public void setWeight(String weight) {
        tvWeight.setText(weight);
    }

    @Override
    public void setHeight(String height) {
        tvHeight.setText(height);
    }

    @Override
    public void setAvatar(Bitmap originBitmap) {
        imgPortrait.setImageBitmap(originBitmap);
    }

    @Override
    public void setPresenter(PersonalViewContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the camera and 1 the album; the crop that cropImage starts with code 2
        // has no branch here.
        switch (requestCode) {
            case 0://camera
                if (resultCode == Activity.RESULT_OK && cameraUri != null) {
                    cropImage(cameraUri, 0);
                }
                break;
            case 1://album
                // This branch does not check resultCode; it stops without cropping only when the
                // intent or its data uri is missing.
                if (data != null) {
                    Uri originalUri = data.getData();
                    if (originalUri != null) {
                        cropImage(originalUri, 1);
                    }
                }

                break;
        }
    }

    /**
     * Open image clipping function
     *
     * @param uri local picture uri
     */
    public String cropImage(Uri uri, int type) {
        // Returns the output path, or null if preparing the directory throws.
        try {
            // Time sign used as file name
            SimpleDateFormat format =
                    new SimpleDateFormat("yyyyMMddHHmmss",
                            Locale.getDefault());
            Date date = new Date(System.currentTimeMillis());
            // The name has one-second resolution, so each crop gets its own file unless two start
            // within the same second.
            String filename = format.format(date);
            //Create image storage directory
            if (!FileUtils.isFile("")) {
                FileUtils.createSdDir("");
            }
            //Set the clipped picture file name
            String targetPath = FileUtils.portraitDir + filename + ".JPEG";
            //Set clipped picture output address
            Uri targetUri = Uri.fromFile(new File(targetPath));
            // The crop uses the camera app's crop action. The output goes to a file uri and
            // return-data is false, so the image is written to targetPath rather than returned
            // inside the result intent.
            Intent dataIntent = new Intent("com.android.camera.action.CROP");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //Grant read access to the source uri
                dataIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // Camera results use the content uri found or inserted for cropFile, not the uri
            // argument; album results use the uri as given.
            if (type == 0) {
                Uri contentUri = HealthDataUtil.findOrInsertImageUri(App.context, cropFile);
                dataIntent.setDataAndType(contentUri, "image/*");
            } else {
                dataIntent.setDataAndType(uri, "image/*");
            }

            // Set cropping
            dataIntent.putExtra("crop", "true");
            // Aspect ratio
            dataIntent.putExtra("aspectX", 1);
            dataIntent.putExtra("aspectY", 1);

            // Crop the picture size
            dataIntent.putExtra("outputX", 480);
            dataIntent.putExtra("outputY", 480);

            dataIntent.putExtra(MediaStore.EXTRA_OUTPUT, targetUri);
            dataIntent.putExtra("outputFormat",
                    Bitmap.CompressFormat.JPEG.toString());
            dataIntent.putExtra("noFaceDetection", true);

            dataIntent.putExtra("return-data", false);

            startActivityForResult(dataIntent, 2);
            // The path is returned as soon as the crop activity is started; the file at that path
            // is written later by the crop activity.
            return targetPath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hides the soft keyboard for the name field's window and makes the field non-focusable again,
     * matching its state after initView.
     */
    public void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) edName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edName.getWindowToken(), 0);
        edName.setFocusable(false);
        edName.setFocusableInTouchMode(false);
    }
}
