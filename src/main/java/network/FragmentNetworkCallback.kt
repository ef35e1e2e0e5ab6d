package network

import android.net.ConnectivityManager
import android.net.Network
import spay.payment.PhoneAuthWebViewFragment

/**
 * Watches the network for a screen while it is in front (kind 3: the bank-pay SDK's phone-number
 * login page, which registers it on resume and drops it on pause). A login page that lost its
 * network is loaded again when a network comes back; the callbacks arrive on a binder thread, so
 * the page is touched on its view's thread.
 */
class FragmentNetworkCallback(private val fragment: PhoneAuthWebViewFragment, private val kind: Int) :
    ConnectivityManager.NetworkCallback() {

    private var lost = false

    override fun onLost(network: Network) {
        lost = true
    }

    override fun onAvailable(network: Network) {
        if (kind != 3 || !lost) return
        lost = false
        fragment.view?.post { fragment._binding?.web?.reload() }
    }
}
