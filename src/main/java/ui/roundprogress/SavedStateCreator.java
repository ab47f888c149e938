/*
 * Recreates BaseRoundCornerProgressBar.SavedState from a Parcel during Android state restoration
 * and builds typed arrays of the requested size.
 */
package ui.roundprogress;

import android.os.Parcel;
import android.os.Parcelable;

import com.control.progressbar.BaseRoundCornerProgressBar;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel parcel) {
        return new BaseRoundCornerProgressBar.SavedState(parcel, null);
    }

    @Override
    public Object[] newArray(final int size) {
        return new BaseRoundCornerProgressBar.SavedState[size];
    }
}
