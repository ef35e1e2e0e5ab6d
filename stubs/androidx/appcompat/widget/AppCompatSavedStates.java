package androidx.appcompat.widget;

import android.os.Parcelable;

/**
 * Stand-in that hands app/listener/DeviceInfo2 (the merged parcel creator) AppCompatSpinner.SavedState's
 * own creator (a package-private class; DeviceInfo2's kind 9, O_2 with its one byte flag, mShowDropdown,
 * is a copy).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppCompatSavedStates {
    public static final Parcelable.Creator<Object> SPINNER = (Parcelable.Creator) AppCompatSpinner.SavedState.CREATOR;

    private AppCompatSavedStates() {}
}
