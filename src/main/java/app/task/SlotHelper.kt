package app.task

import android.content.Context
import android.telephony.TelephonyManager

/**
 * One subscription's telephony access for TelephonyProvider.getCellInfos: its context, id, the state reader
 * made for it on first use, and its cells.
 */
open class SlotHelper(val subscriptionId: Int, val kind: Int, val context: Any) {
    var phoneStateReader: Any? = null

    open fun readCellInfo(manager: TelephonyManager): Any = manager.allCellInfo.orEmpty()
}
