/*
 * Carries the switch's checked flag through view state saving and restoring, on top of whatever
 * the base view state holds. writeToParcel appends the flag as 1 or 0 after the superclass data,
 * and the creator reads it back in the same order, so both sides must change together.
 */
package com.dortanix.iphonelauncher.p019ui.main.meme;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedState extends View.BaseSavedState
{
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            SavedState savedState = new SavedState(parcel);
            // Any stored value other than 1 restores as unchecked.
            savedState.checked = parcel.readInt() == 1;
            return savedState;
        }

        @Override
        public Object[] newArray(int size) {
            return new SavedState[size];
        }
    };
    public boolean checked;

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public SavedState(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
