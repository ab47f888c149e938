/*
 * Lets Android rebuild MProgressWheel.WheelSavedState objects from a Parcel, either one at a time
 * or as a typed array of the requested size.
 */
package ui.progress;

import android.os.Parcel;
import android.os.Parcelable;

import com.control.mndialoglibrary.view.MProgressWheel;

public final class WheelStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new MProgressWheel.WheelSavedState(in);
    }

    @Override
    public Object[] newArray(final int size) {
        return new MProgressWheel.WheelSavedState[size];
    }
}
