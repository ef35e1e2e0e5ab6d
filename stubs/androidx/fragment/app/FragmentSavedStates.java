package androidx.fragment.app;

import android.os.Parcelable;

/**
 * Stand-in that hands app/listener/DeviceInfo2 (the merged parcel creator) the fragment library's own
 * creators of its package-private saved states, of which DeviceInfo2's kinds 11-15 are copies:
 * BackStackRecordState.CREATOR (b_2), BackStackState.CREATOR (c_2),
 * FragmentManager.LaunchedFragmentInfo.CREATOR (f0_2), FragmentManagerState.CREATOR (l0_2) and
 * FragmentState.CREATOR (p0_2).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FragmentSavedStates {
    public static final Parcelable.Creator<Object> BACK_STACK_RECORD_STATE = (Parcelable.Creator) BackStackRecordState.CREATOR;
    public static final Parcelable.Creator<Object> BACK_STACK_STATE = (Parcelable.Creator) BackStackState.CREATOR;
    public static final Parcelable.Creator<Object> LAUNCHED_FRAGMENT_INFO = (Parcelable.Creator) FragmentManager.LaunchedFragmentInfo.CREATOR;
    public static final Parcelable.Creator<Object> FRAGMENT_MANAGER_STATE = (Parcelable.Creator) FragmentManagerState.CREATOR;
    public static final Parcelable.Creator<Object> FRAGMENT_STATE = (Parcelable.Creator) FragmentState.CREATOR;

    private FragmentSavedStates() {}
}
