/*
 * Handles package-change broadcasts. Every intent triggers a refresh of the application list. When
 * a package is really gone, its name is also passed to a separate cleanup coroutine. Both jobs run
 * on a receiver-owned scope and keep going after onReceive() returns.
 */
package ru.cyleno.vaglauncher.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.broadcast.cleanUpRemovedPackage
import app.broadcast.refreshApplicationList
import app.widgets.cleanup.RemoveWidgetsForRemovedPackageUseCase
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Receiver for package change actions
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class ApplicationListChangedBroadcastReceiver : Hilt_ApplicationListChangedBroadcastReceiver() {

    /**
     * The SupervisorJob lets the refresh and the cleanup fail independently.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    @Inject
    lateinit var applicationsProvider: ApplicationsProvider

    @Inject
    lateinit var removeWidgetsForRemovedPackageUseCase: Lazy<RemoveWidgetsForRemovedPackageUseCase>

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects the fields here.
        super.onReceive(context, intent)
        // This runs for every received action, package updates included.
        scope.launch { refreshApplicationList() }
        // Only packages that were really removed, not replaced by an update
        val packageName: String = when {
            // && binds tighter than ||. So ACTION_PACKAGE_FULLY_REMOVED always qualifies, while
            // ACTION_PACKAGE_REMOVED qualifies only without EXTRA_REPLACING. For data
            // "package:com.example", schemeSpecificPart gives "com.example". Missing data returns
            // early.
            intent.action == Intent.ACTION_PACKAGE_FULLY_REMOVED || intent.action == Intent.ACTION_PACKAGE_REMOVED
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) -> intent.data

            else -> null
        }?.schemeSpecificPart ?: return

        scope.launch { cleanUpRemovedPackage(packageName) }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Read by app/di/ProvidersFactory as the class-initialised marker of the original build. */
        @JvmField
        val initFlag = 0
    }
}
