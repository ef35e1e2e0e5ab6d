/*
 * Removes the widgets tied to a removed package through the use case obtained with get(). Any
 * failure is logged with the package name and is not rethrown.
 */
package app.broadcast

import ru.cyleno.vaglauncher.broadcast.ApplicationListChangedBroadcastReceiver
import ru.cyleno.vaglauncher.core.logger.Logger

internal suspend fun ApplicationListChangedBroadcastReceiver.cleanUpRemovedPackage(packageName: String) {
    try {
        removeWidgetsForRemovedPackageUseCase.get().removeWidgetsForPackage(packageName)
    } catch (throwable: Throwable) {
        Logger.e(
            "ApplicationListChangedBroadcastReceiver",
            "Failed to clean up widget blocks for removed package $packageName",
            throwable
        )
    }
}
