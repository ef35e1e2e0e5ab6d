package com.google.android.material.checkbox;

import android.os.Parcelable;

/**
 * Stand-in that hands app/listener/DeviceInfo2 (the merged parcel creator) MaterialCheckBox.SavedState's
 * own creator (a package-private class; DeviceInfo2's kind 16, its checked state read by readValue, is a
 * copy).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CheckBoxSavedStates {
    public static final Parcelable.Creator<Object> CHECK_BOX = (Parcelable.Creator) MaterialCheckBox.SavedState.CREATOR;

    private CheckBoxSavedStates() {}
}
