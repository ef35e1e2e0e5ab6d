package app.canbus2

import dagger.Lazy
import android.content.Context
import android.hardware.usb.UsbManager

class UsbPermissionController(
    val appContext: Lazy<Context>,
    val usbManager: Lazy<UsbManager>
) {

    var receiver: UsbPermissionReceiver? = null

    /** Gets the user's answer to the pending request (the session's reconnect or retry). */
    var callback: ((Boolean) -> Unit)? = null

    fun complete(granted: Boolean) {
        // The receiver and callback are taken under the lock, so only one completion gets the
        // callback. It then runs outside the lock.
        val pendingCallback = synchronized(this) {
            unregisterReceiver()
            callback.also { callback = null }
        }
        pendingCallback?.invoke(granted)
    }

    fun unregisterReceiver() {
        // A second call finds receiver null and returns.
        val pendingReceiver = receiver ?: return
        receiver = null
        // Failures while unregistering are ignored
        runCatching { appContext.get().unregisterReceiver(pendingReceiver) }
    }
}
