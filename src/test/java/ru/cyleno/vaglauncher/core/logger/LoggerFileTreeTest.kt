package ru.cyleno.vaglauncher.core.logger

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import timber.log.Timber

@RunWith(AndroidJUnit4::class)
class LoggerFileTreeTest {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        Timber.uprootAll()
        scope.cancel()
    }

    private fun logDir(app: Application) = app.externalCacheDir ?: app.cacheDir

    private fun awaitLogFile(app: Application, needle: String): File {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            logDir(app).listFiles { f -> f.name.startsWith("app_logs_") }
                ?.firstOrNull { it.readText().contains(needle) }
                ?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no app log file holds \"$needle\"")
    }

    @Test
    fun initializeWritesTaggedLinesToTheAppLogFile() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Logger.initialize(false, app, scope, emptySet())

        Logger.i("Start", "launcher started")
        Logger.d("Start", "debug line stays out of the file")
        Logger.e("Start", "failed step", IllegalStateException("boom"))
        Logger.flushPendingFileLogs()

        val text = awaitLogFile(app, "boom").readText()
        val lines = text.lines()
        assertEquals("Start Logging", lines[0])
        assertTrue(lines.any { Regex("""\d\d:\d\d:\d\d\.\d{3}: I: \(.+\): \[Start] launcher started""").matches(it) })
        assertTrue(text.contains("[Start] failed step\njava.lang.IllegalStateException: boom"))
        assertFalse(text.contains("debug line"))
    }

    @Test
    fun releaseStartWithEveryRemoteTreeStillWritesTheFile() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // as the Application starts it: release, all remote trees
        Logger.initialize(false, app, scope, ReleaseLoggerType.entries.toSet())

        Logger.w("App", "low fuel warning")
        Logger.flushPendingFileLogs()

        assertTrue(awaitLogFile(app, "[App] low fuel warning").readText().startsWith("Start Logging\n"))
    }
}
