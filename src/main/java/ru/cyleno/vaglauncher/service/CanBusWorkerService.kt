package ru.cyleno.vaglauncher.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import app.canbus2.CanBusServiceSession
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.cyleno.vaglauncher.R

/**
 * The foreground service that keeps the vehicle link running while the launcher is in the
 * background (CanBusServiceStarter starts it on resume and at boot). Its work is the
 * [CanBusServiceSession]: it connects the USB adapter and follows settings and CAN events for as
 * long as the service lives; stopping the service ends the session.
 */
@AndroidEntryPoint(Service::class)
class CanBusWorkerService : Hilt_CanBusWorkerService() {

    @Inject
    lateinit var session: CanBusServiceSession

    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.can_service_channel), NotificationManager.IMPORTANCE_LOW),
        )
        val notification = Notification.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.can_service_notification))
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The starter may call again on every resume; the session starts once per service.
        session.start()
        return START_STICKY
    }

    override fun onDestroy() {
        session.release()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val CHANNEL_ID = "can_service"
        const val NOTIFICATION_ID = 1
    }
}
