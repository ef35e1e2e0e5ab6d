// Stand-in for K4.p_2, an R8-merged ConnectivityManager.NetworkCallback of the app: the left-out
// ru/fp/sdk/corext/AuthGateway.kt:165 builds K4.p_2(this, 6) and registers it as a NetworkCallback (:166-169).
// TdsBindingActivity.kt:16 only declares a field of this type; no member of it is called there, so none is
// overridden here (the callbacks keep NetworkCallback's own bodies).
@file:Suppress("UNUSED_PARAMETER")
package K4

import android.net.ConnectivityManager

class p_2(owner: Any?, kind: Int) : ConnectivityManager.NetworkCallback()
