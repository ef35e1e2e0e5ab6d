/*
 * Suspends while the receiver's applications provider refreshes its application list.
 */
package app.broadcast

import ru.cyleno.vaglauncher.broadcast.ApplicationListChangedBroadcastReceiver

internal suspend fun ApplicationListChangedBroadcastReceiver.refreshApplicationList() {
    applicationsProvider.refresh()
}
