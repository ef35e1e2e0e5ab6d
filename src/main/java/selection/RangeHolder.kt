package selection

import android.os.Parcelable
import app.listener.DeviceInfo2
import range.ValueRange

/** A [ValueRange] as app/listener/DeviceInfo2's kind 6 reads it back; its CREATOR is that kind. */
class RangeHolder(val range: ValueRange) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RangeHolder> = DeviceInfo2(6) as Parcelable.Creator<RangeHolder>
    }
}
