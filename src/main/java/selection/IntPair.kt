package selection

import android.os.Parcelable
import app.listener.DeviceInfo2

/** Two ints as app/listener/DeviceInfo2's kind 5 reads them back; its CREATOR is that kind. */
class IntPair(val first: Int, val second: Int) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntPair> = DeviceInfo2(5) as Parcelable.Creator<IntPair>
    }
}
