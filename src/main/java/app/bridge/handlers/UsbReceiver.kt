package app.bridge.handlers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered by the USB settings screen while it is resumed: a device plugged in or pulled out
 * rebuilds the device list.
 */
class UsbReceiver(private val fragment: UsbSettingsFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        fragment.viewModel.startUsbListReload()
    }
}
