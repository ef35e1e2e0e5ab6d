package com.google.android.material.datepicker;

import android.os.Parcelable;

/**
 * Stand-in that hands app/listener/DeviceInfo2 (the merged parcel creator) the date picker's own
 * creators, of which its kinds 17-19 are copies: CalendarConstraints.CREATOR (b_2),
 * DateValidatorPointForward.CREATOR (d_2) and Month.CREATOR (m_2; Month is package-private, and m_2.a(year,
 * month) is its Month.create).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DatePickerSavedStates {
    public static final Parcelable.Creator<Object> CALENDAR_CONSTRAINTS = (Parcelable.Creator) CalendarConstraints.CREATOR;
    public static final Parcelable.Creator<Object> POINT_FORWARD = (Parcelable.Creator) DateValidatorPointForward.CREATOR;
    public static final Parcelable.Creator<Object> MONTH = (Parcelable.Creator) Month.CREATOR;

    private DatePickerSavedStates() {}
}
