package androidx.recyclerview.widget;

import android.os.Parcelable;

/**
 * Stand-in that hands app/listener/DeviceInfo2 (the merged parcel creator) RecyclerView's own creator
 * of StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem, a package-private class (DeviceInfo2's
 * kind 1 is a copy of that creator).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class RecyclerSavedStates {
    public static final Parcelable.Creator<Object> FULL_SPAN_ITEM =
            (Parcelable.Creator) StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem.CREATOR;

    private RecyclerSavedStates() {}
}
