package slot

import android.os.Parcel
import android.os.Parcelable
import app.listener.DeviceInfo2

/**
 * One slot of an input mask (app/listener/DeviceInfo2 kinds 23-24; the decoro mask library it copies is
 * not on the class path). No file shows a slot's fields, so it carries none in the parcel.
 */
class Slot(@Suppress("UNUSED_PARAMETER") parcel: Parcel) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Slot> = DeviceInfo2(24) as Parcelable.Creator<Slot>
    }
}
