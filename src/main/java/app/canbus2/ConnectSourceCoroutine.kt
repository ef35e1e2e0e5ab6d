/*
 * Connects the CAN serial source for one session and acts on the result. It waits for the previous
 * job, then checks that the session is still current both before and after connecting. The connect
 * runs under connectionMutex, which disconnectSources also takes. A thrown exception is logged and
 * treated as ConnectionFailed. ConnectedDevice goes on to connectSession, UsbPermissionRequired
 * starts a permission request answered through ToggleCallback, Disconnected sets DISCONNECTED, and
 * the remaining failures schedule a reconnect.
 */
package app.canbus2

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import service.CanServiceState as ApiResult
import usb.connection.ActiveState as DeviceNotFound
import usb.connection.CanTraceCommand as DriverNotFound
import usb.connection.CheckState as UsbPermissionRequired
import usb.connection.ConnectedDevice
import usb.connection.ConnectionFailed
import usb.connection.PortNotFound as PortError
import usb.connection.RestoredBaseline as Disconnected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import ru.cyleno.vaglauncher.core.logger.Logger

internal suspend fun CanBusServiceSession.connectSource(scope: CoroutineScope, sessionId: Long) {
    // Lets the earlier job's work finish before this session starts connecting.
    previousJob?.join()
    // A newer session may have started during the join, in which case this one returns without
    // touching connectionState.
    if (!isCurrentGeneration(sessionId)) return
    connectionState.value = ApiResult.CONNECTING
    val result = runCatching {
        connectionMutex.withLock {
            serialDataSource.get().connect()
        }
    }
    val throwable = result.exceptionOrNull()
    if (throwable != null) {
        Logger.e("CanBusServiceSession", "Failed to connect CAN serial source", throwable)
    }
    // Both a thrown exception and a null result fall back to ConnectionFailed, so they take the
    // reconnect branch.
    val connectionResult = result.getOrNull() ?: ConnectionFailed
    // The connect may take a while, so a result for a stale session is dropped instead of
    // overwriting the newer session's state.
    if (!isCurrentGeneration(sessionId)) return
    logLine(scope, "Connection result: $connectionResult")
    when (connectionResult) {
        is ConnectedDevice -> connectSession(scope, sessionId, connectionResult)
        is UsbPermissionRequired -> {
            connectionState.value = ApiResult.WAITING_USB_PERMISSION
            val controller = permissionManager.get()
            val device = connectionResult.device
            val callback = ToggleCallback(sessionId, scope, this) as (Boolean) -> Unit
            // Re-arms the permission receiver and asks the user for access to the device.
            synchronized(controller) {
                synchronized(controller) {
                    // Clears any receiver and callback left over from an earlier request before
                    // the new ones are installed.
                    controller.unregisterReceiver()
                    controller.callback = null
                }
                val context = controller.appContext.get()
                controller.callback = callback
                val receiver = UsbPermissionReceiver(controller, device)
                controller.receiver = receiver
                val registration = runCatching {
                    ContextCompat.registerReceiver(
                        context,
                        receiver,
                        IntentFilter("ru.cyleno.vagcomfortable.USB_PERMISSION"),
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                }
                // If the receiver cannot be registered, no answer can arrive, so false is reported
                // through complete right away.
                if (registration.isFailure) {
                    controller.complete(false)
                } else {
                    // setPackage keeps the broadcast inside this app, and the same action string
                    // is what the registered receiver filters on.
                    val intent = Intent("ru.cyleno.vagcomfortable.USB_PERMISSION")
                        .setPackage(context.packageName)
                    val broadcast = PendingIntent.getBroadcast(
                        context,
                        1701,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    val request = runCatching {
                        controller.usbManager.get().requestPermission(device, broadcast)
                    }
                    // A failed requestPermission call is reported as a denial, so the callback is
                    // not left waiting.
                    if (request.exceptionOrNull() != null) {
                        controller.complete(false)
                    }
                }
            }
        }
        Disconnected -> connectionState.value = ApiResult.DISCONNECTED
        DeviceNotFound, ConnectionFailed, DriverNotFound, PortError ->
            scheduleReconnect(scope, sessionId)
    }
}
