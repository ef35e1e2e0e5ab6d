package ru.cyleno.vaglauncher

import android.graphics.drawable.ColorDrawable
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.CrashHandler
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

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

    /** The trim loop runs on a background dispatcher. */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }
}
