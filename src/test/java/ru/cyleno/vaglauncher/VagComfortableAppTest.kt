package ru.cyleno.vaglauncher

import android.graphics.drawable.ColorDrawable
import androidx.test.core.app.ApplicationProvider
import android.content.ComponentCallbacks2
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.crashreport.crashlyticsKeys
import app.di.CrashHandler
import java.io.File
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * The Application as Android starts it (the manifest names it): Hilt injects its graph in
 * onCreate, the crash handler goes in, and a memory warning reaches the trim loop.
 */
@RunWith(AndroidJUnit4::class)
class VagComfortableAppTest {

    private val app = ApplicationProvider.getApplicationContext<VagComfortableApp>()

    @Test
    fun onCreateInstallsTheCrashHandler() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
    }

    @Test
    fun aLowMemoryWarningClearsTheAppIconCache() {
        app.applicationsProvider.cache["com.example.music"] = ColorDrawable()
        app.onLowMemory()
        waitUntil { app.applicationsProvider.cache.isEmpty() }
    }

    @Test
    fun startPlantsTheFileTreeThatWritesTheAppLog() {
        Logger.i("Test", "line from the app")
        Logger.flushPendingFileLogs()
        val dir = app.externalCacheDir ?: app.cacheDir
        waitUntil { logText(dir, "app_logs_").contains("line from the app") }
    }

    @Test
    fun anUncaughtExceptionWritesTheCrashLogAndHandsOn() {
        var handedOn: Throwable? = null
        val error = IllegalStateException("boom")
        // the handler as onCreate builds it, over the handler that stood before
        CrashHandler({ _, e -> handedOn = e }, app).uncaughtException(Thread.currentThread(), error)

        assertSame(error, handedOn)
        val crashLog = logText(app.externalCacheDir!!, "crash_")
        assertTrue(crashLog.contains("Crash on ${Thread.currentThread().name}"))
        assertTrue(crashLog.contains("IllegalStateException: boom"))
    }

    @Test
    fun trimMemoryReachesTheCoordinatorAndTheReport() {
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        waitUntil {
            crashlyticsKeys()["last_trim_memory_level"] == "20"
        }
    }

    private fun logText(dir: File, prefix: String) =
        dir.listFiles().orEmpty().filter { it.name.startsWith(prefix) }.joinToString("\n") { it.readText() }

    /** The trim loop runs on a background dispatcher. */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }
}
