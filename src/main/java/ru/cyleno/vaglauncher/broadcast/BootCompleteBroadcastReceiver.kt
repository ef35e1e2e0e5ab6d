/*
 * Starts the CAN bus service through the injected starter whenever this receiver gets a broadcast,
 * and logs the action.
 */
package ru.cyleno.vaglauncher.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.canbus2.CanBusServiceStarter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class BootCompleteBroadcastReceiver : Hilt_BootCompleteBroadcastReceiver() {

    @Inject
    internal lateinit var canBusServiceController: CanBusServiceStarter

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects the fields here.
        super.onReceive(context, intent)
        // The action is never checked, so any intent delivered here starts the service.
        Log.i("BootComplete", "${intent.action} received, starting service")
        canBusServiceController.startService()

    }
}
