/*
 * This is the view contract the personal presenter fills. The presenter registers through
 * setPresenter, then pushes gender options, the avatar and preformatted profile strings.
 */
package app.personal;

import android.graphics.Bitmap;

import app.base.BasePresenter;

public interface PersonalView extends BasePresenter<PersonalViewContract> {
    /* 设置性别选项及选中项 */
    void setGenderOptions(String[] genderOptions, int index);
    void setAvatar(Bitmap bitmap);
    void setName(String name);
    void setGender(String  gender);
    void setAge(String age);
    void setHeight(String height);
    void setWeight(String weight);
    String getName();
}
