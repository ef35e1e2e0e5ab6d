package ru.cyleno.vaglauncher.service

import android.service.notification.NotificationListenerService

/**
 * The launcher's notification listener. It handles no notifications: being an enabled listener is
 * what lets the media blocks read the other apps' media sessions
 * (MediaSessionManager.getActiveSessions with this component), and PermissionChecker asks the
 * system whether the user granted it.
 */
class NotificationListenerServiceImpl : NotificationListenerService()
