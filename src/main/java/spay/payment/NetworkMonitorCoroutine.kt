/*
 * Starts or stops network monitoring for the web view fragment through the platform
 * ConnectivityManager, keeping the callback in the fragment's networkCallback field. Mode 0
 * unregisters the stored callback. Any other mode creates a new callback and requests a network
 * with it. Stopping only affects the instance that is stored at that moment, so starts and stops
 * need to pair up.
 */
package spay.payment

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat as ContextHelper
import network.FragmentNetworkCallback

public suspend fun PhoneAuthWebViewFragment.networkMonitorCoroutine(mode: Int) {
    when (mode) {
        0x0 -> {
            // With no stored callback, mode 0 does nothing. The field is left set after
            // unregistering.
            if (networkCallback != null) {
                val systemService = ContextHelper.getSystemService(requireContext(), ConnectivityManager::class.java) as ConnectivityManager
                val networkCallbackVar = networkCallback!!
                systemService.unregisterNetworkCallback(networkCallbackVar)
            }
        }
        else -> {
            // Overwrites whatever callback was stored before, so a later stop only unregisters
            // this new instance.
            networkCallback = FragmentNetworkCallback(this, 3)
            // The request needs internet capability and accepts Wi-Fi, cellular or Bluetooth
            // transport.
            val request = NetworkRequest.Builder().run {
                addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            }.build()
            val systemService = ContextHelper.getSystemService(requireContext(), ConnectivityManager::class.java) as ConnectivityManager
            val networkCallbackVar = networkCallback!!
            systemService.requestNetwork(request, networkCallbackVar)
        }
    }
}
