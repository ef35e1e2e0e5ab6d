// Gap: androidx.appcompat.widget.l0_2, a class under R8's name that no jar holds, so this program's own.
// app/injection/TelephonyProvider.kt:150-151 calls s(info) and C(info) on API 29+ where older APIs read
// info.mcc and info.mnc, so they are SubscriptionInfo's mccString and mncString.
package androidx.appcompat.widget

import android.telephony.SubscriptionInfo

object l0_2 {
    @JvmStatic fun s(info: SubscriptionInfo): String? = info.mccString

    @JvmStatic fun C(info: SubscriptionInfo): String? = info.mncString
}
