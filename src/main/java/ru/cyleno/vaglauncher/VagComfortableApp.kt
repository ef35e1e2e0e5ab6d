/*
 * Sets up the app process for Hilt. Logging is started first, before super.onCreate(), which is
 * where the injected fields get filled. After that, onCreate() starts the trace writer, reports
 * the CAN service state and runs startup tasks on appScope. Analytics is set up only in the main
 * process, and a CrashHandler becomes the default uncaught-exception handler. Memory callbacks are
 * forwarded as trim levels into the coordinator's channel.
 */
package ru.cyleno.vaglauncher

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Process
import app.analytics.AnalyticsTracker
import app.analytics.events.DeviceMetricsEvent
import app.badge.Badge
import app.canbus2.CanServiceStateReporter
import app.crashreport.MemoryTrimCoordinator
import app.crashreport.MemoryTrimReporter
import app.di.ActivityLifecycleLogger
import app.di.AnrReportSender
import app.di.AppStartup
import app.di.ApplicationsLoader
import app.di.CrashHandler
import app.concurrency.AppDispatchers
import app.crashreport.ExitProcessorDependencies
import app.launcher.LogFileWriter
import app.settings5.SettingsStore
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import app.trace.CanTraceController
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.core.logger.Logger
import ru.cyleno.vaglauncher.core.logger.ReleaseLoggerType

@HiltAndroidApp(Application::class)
class VagComfortableApp : Hilt_VagComfortableApp() {

    /**
     * The SupervisorJob keeps one failing startup coroutine from cancelling the others.
     * Dispatchers.Main posts each launched block to the main looper, so none of them runs until
     * onCreate() has returned. Nothing shown cancels this scope.
     */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Lazy, so the same instance is both registered and unregistered.
     */
    private val lifecycleCallbacks by lazy {
        ActivityLifecycleLogger()
    }

    @Inject
    lateinit var analyticsManager: Lazy<AnalyticsTracker>

    @Inject
    lateinit var applicationsProvider: ApplicationsProvider

    @Inject
    lateinit var sessionController: Lazy<DriverController>

    @Inject
    lateinit var coroutineDispatchers: AppDispatchers

    @Inject
    lateinit var applicationSettingsHolder: Lazy<SettingsStore>

    @Inject
    lateinit var fileLogger: Lazy<LogFileWriter>

    @Inject
    internal lateinit var anrDiagnosticsReporter: Lazy<ExitProcessorDependencies>

    @Inject
    lateinit var serviceController: Lazy<CanBusServiceMonitor>
    @Inject lateinit var anrRuntimeSnapshotReporter: Lazy<MemoryTrimReporter>
    @Inject lateinit var canTraceRecordingController: Lazy<CanTraceController>
    @Inject lateinit var canBusServiceStateController: Lazy<CanServiceStateReporter>
    @Inject internal lateinit var memoryTrimCoordinator: Lazy<MemoryTrimCoordinator>
    @Inject lateinit var diagnosticsController: Lazy<DiagnosticsController>

    override fun onCreate() {
        Logger.isEnabled = false
        // With isDebug false, this plants one release tree for every ReleaseLoggerType entry, plus
        // the file tree.
        Logger.initialize(false, this, appScope, ReleaseLoggerType.entries.toSet())
        // This is launched before injection. It still runs after it, because Main dispatch defers
        // the block until onCreate() returns.
        appScope.launch { AppStartup(this@VagComfortableApp)() }
        // Dependencies are injected here
        super.onCreate()
        // Every @Inject lateinit field is read only from here on. Reading one earlier throws
        // UninitializedPropertyAccessException.
        canTraceRecordingController.get().startWriteJob()
        canBusServiceStateController.get().reportServiceState()
        anrRuntimeSnapshotReporter.get().reportTrimMemory(null)
        appScope.launch { AnrReportSender(this@VagComfortableApp)() }

        // Analytics is only set up in the main process
        val appPackageName = packageName
        val myPid = Process.myPid()
        // The !! throws if the service is missing. If no running process matches myPid, the name
        // is null and analytics is skipped. A secondary process named "package:suffix" also fails
        // the equality check.
        val currentProcessName = (getSystemService(ACTIVITY_SERVICE) as ActivityManager?)!!
            .runningAppProcesses
            .firstOrNull { it.pid == myPid }
            ?.processName
        if (appPackageName == currentProcessName) {
            // initialize() must run before the first trackEvent() call.
            analyticsManager.get().initialize(this, false)
            val deviceMetrics = Badge.getDeviceMetrics(this)
            analyticsManager.get().trackEvent(
                DeviceMetricsEvent(
                    deviceMetrics.scaledDensity,
                    deviceMetrics.density,
                    deviceMetrics.width,
                    deviceMetrics.height
                )
            )
        }

        appScope.launch { ApplicationsLoader(this@VagComfortableApp)() }
        // Reads the current default handler and hands it to CrashHandler, then installs
        // CrashHandler as the new default.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashHandler(
                Thread.getDefaultUncaughtExceptionHandler(), this
            )
        )
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * Android does not call onTerminate() on production devices, so this unregister is not a
     * reliable cleanup path.
     */
    override fun onTerminate() {
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.onTerminate()
    }

    override fun onLowMemory() {
        // onLowMemory() is mapped onto the trim-level scale, so channel consumers see one kind of
        // value. trySend() never suspends, and its result is ignored: a level is dropped if the
        // channel is full or closed.
        memoryTrimCoordinator.get().trimChannel.trySend(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        // Same non-suspending send as in onLowMemory(). The level is passed through unchanged.
        memoryTrimCoordinator.get().trimChannel.trySend(level)
        super.onTrimMemory(level)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Logger.i("App", "onConfigurationChanged: $newConfig")
        super.onConfigurationChanged(newConfig)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Read by the helpers as the class-initialised marker of the original build. */
        @JvmField
        val initFlag = 0
    }
}
