package androidx.core.widget;

import android.os.Parcelable;

/**
 * Stand-in that hands app/listener/DeviceInfo2 (the merged parcel creator) NestedScrollView.SavedState's
 * own creator (a package-private class; DeviceInfo2's kind 10, m_2 with its scroll position, is a copy).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CoreSavedStates {
    public static final Parcelable.Creator<Object> NESTED_SCROLL_VIEW = (Parcelable.Creator) NestedScrollView.SavedState.CREATOR;

    private CoreSavedStates() {}
}
