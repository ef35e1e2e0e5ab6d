package app.di

import android.content.Context
import anr.AnrRuntimeSnapshotReporter
import app.canbus2.CanServiceStateReporter
import app.concurrency.AppDispatchers
import app.crashreport.MemoryTrimCoordinator
import app.crashreport.MemoryTrimReporter
import app.crashreport.ProcMemoryInfoSource
import app.launcher2.InstalledAppsRepository
import app.settings.PagesConfig
import app.trace.CanTraceController
import ru.cyleno.vaglauncher.core.logger.Logger
import app.resources.StringResources
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The app-wide bindings on the start path that have no @Inject constructor, built as the binding
 * catalogue (app/di/ProviderFactory.kt, numbers in brackets) builds them.
 */
@Module
@InstallIn(SingletonComponent::class)
object StartModule {

    /** [24] The CAN service state for the crash reports. */
    @Provides
    @Singleton
    fun canServiceStateReporter(reporter: Provider<AnrRuntimeSnapshotReporter>): CanServiceStateReporter =
        CanServiceStateReporter(reporter)

    /** The app's keyed settings in the default shared preferences, one store for all readers. */
    @Provides
    @Singleton
    fun pagesConfig(@ApplicationContext context: Context): PagesConfig = PagesConfig(context)

    /** [59] Strings for the payment effects and other non-UI callers. */
    @Provides
    @Singleton
    fun stringResources(@ApplicationContext context: Context): StringResources = StringResources(context)

    /**
     * The trim loop's collaborators: the app list (its icon cache), the CAN trace controller, the
     * Logger's file queue, the /proc memory snapshot and the crash-report trim entry.
     */
    @Provides
    @Singleton
    internal fun memoryTrimCoordinator(
        applicationsProvider: dagger.Lazy<InstalledAppsRepository>,
        canTraceRecordingController: dagger.Lazy<CanTraceController>,
        runtimeSnapshotReporter: dagger.Lazy<MemoryTrimReporter>,
        dispatchers: dagger.Lazy<AppDispatchers>,
    ): MemoryTrimCoordinator = MemoryTrimCoordinator(
        applicationsProvider,
        canTraceRecordingController,
        dagger.Lazy { Logger },
        dagger.Lazy { ProcMemoryInfoSource() },
        runtimeSnapshotReporter,
        dispatchers,
    )
}
