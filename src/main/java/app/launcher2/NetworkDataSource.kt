package app.launcher2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The Wi-Fi state the indicator pages show beside the clock. The system announces a change of the
 * radio, of the connection and of the signal by broadcast only, so the state is read again on each
 * of them; the first value is the state at collection, so the icon is right before any change.
 */
class NetworkDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    val flow: Flow<WifiState> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                trySend(read())
            }
        }
        val filter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.RSSI_CHANGED_ACTION)
        }
        context.registerReceiver(receiver, filter)
        trySend(read())
        awaitClose { context.unregisterReceiver(receiver) }
    }.distinctUntilChanged()

    /** A device without Wi-Fi reads as Wi-Fi switched off. */
    @Suppress("DEPRECATION")
    private fun read(): WifiState {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            ?: return WifiState(isEnabled = false, level = 0)
        if (!wifi.isWifiEnabled) return WifiState(isEnabled = false, level = 0)
        // Not connected to a network: the radio is on with no signal (level 0).
        val info = wifi.connectionInfo
        val level = if (info == null || info.networkId == -1) 0 else WifiManager.calculateSignalLevel(info.rssi, LEVELS)
        return WifiState(isEnabled = true, level = level)
    }

    private companion object {
        /** The icon set has five strengths, 0..4. */
        const val LEVELS = 5
    }
}

/** Whether Wi-Fi is on and its signal level from 0 (none) to 4 (full). */
data class WifiState(val isEnabled: Boolean, val level: Int)
