package mask

import android.os.Parcel
import android.os.Parcelable
import app.listener.DeviceInfo2
import slot.Slot

/**
 * The slots of an input mask, as app/listener/DeviceInfo2's kind 23 reads them back: the count, then the
 * slots, which [linkSlots] attaches to the list.
 */
class SlotList : Parcelable {
    var size: Int = 0
    var slots: Array<Slot?> = emptyArray()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(size)
        if (size > 0) dest.writeTypedArray(slots, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SlotList> = DeviceInfo2(23) as Parcelable.Creator<SlotList>

        @JvmStatic
        fun linkSlots(slots: Array<Slot?>, list: SlotList) {
            list.slots = slots
        }
    }
}
