package app.crashreport

import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.ComponentCallbacks2
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.canbus2.CanServiceStateReporter
import app.concurrency.AppDispatchers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder

@RunWith(AndroidJUnit4::class)
class CrashReportsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val keys get() = crashlyticsKeys()

    private fun <T : Any> lazyOf(value: T) = Lazy { value }

    @Test
    fun trimReportRecordsTheLevelAndTheHeap() {
        MemoryTrimReporter().reportTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)

        assertEquals("15", keys["last_trim_memory_level"])
        val used = keys.getValue("heap_used_bytes").toLong()
        assertTrue(used > 0 && used <= keys.getValue("heap_max_bytes").toLong())
    }

    @Test
    fun canServiceStateGoesIntoTheReportsAsTheStartReportsIt() {
        val stateReporter = CanServiceStateReporter { MemoryTrimReporter() }
        stateReporter.generationFlow.value = 3L
        stateReporter.reportServiceState()

        assertEquals("STOPPED", keys["can_service_state"])
        assertEquals("3", keys["can_service_generation"])
    }

    @Test
    @Config(sdk = [35])
    fun previousAnrExitIsReportedOnce() = runBlocking<Unit> {
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).addApplicationExitInfo(
            ApplicationExitInfoBuilder.newBuilder()
                .setProcessName(app.packageName)
                .setPid(4321)
                .setTimestamp(5_000L)
                .setReason(ApplicationExitInfo.REASON_ANR)
                .setImportance(100)
                .setPss(2048)
                .setRss(4096)
                .setDescription("user request after error:\tInput dispatching timed out")
                .build()
        )
        // a crash exit is not worth a report and does not hide the ANR
        shadowOf(activityManager).addApplicationExitInfo(
            ApplicationExitInfoBuilder.newBuilder()
                .setProcessName(app.packageName)
                .setTimestamp(6_000L)
                .setReason(ApplicationExitInfo.REASON_CRASH)
                .build()
        )
        // the start's anrDiagnosticsReporter, as AnrReportSender uses it
        val reporter = ExitProcessorDependencies(
            exitSource = lazyOf(ProcessExitReasonProvider(lazyOf<Context>(app))),
            sink = lazyOf(ProcessExitReporter()),
            processedExitStore = lazyOf(AppContextHolder(lazyOf<Context>(app))),
            dispatchers = lazyOf(AppDispatchers()),
        )

        assertTrue(reporter.sendPendingReports().isSuccess)
        assertEquals("ANR", keys["previous_exit_reason"])
        assertEquals("5000", keys["previous_exit_timestamp_ms"])
        assertEquals("2048", keys["previous_exit_pss_kb"])
        assertEquals("user request after error:Input dispatching timed out", keys["previous_exit_description"])

        FirebaseCrashlytics.getInstance().setCustomKey("previous_exit_reason", "seen")
        assertTrue(reporter.sendPendingReports().isSuccess)
        assertEquals("seen", keys["previous_exit_reason"])
    }
}
