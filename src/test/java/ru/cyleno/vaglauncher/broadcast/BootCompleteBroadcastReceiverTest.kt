package ru.cyleno.vaglauncher.broadcast

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.VagComfortableApp
import ru.cyleno.vaglauncher.service.CanBusWorkerService

/** After the head unit boots, the receiver the manifest names starts the foreground CAN service. */
@RunWith(AndroidJUnit4::class)
class BootCompleteBroadcastReceiverTest {

    private val app = ApplicationProvider.getApplicationContext<VagComfortableApp>()

    @Test
    fun bootCompletedStartsTheCanService() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // The app's start may start other services (analytics) first; the CAN service is among them.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.toString(), CanBusWorkerService::class.java.name in started)
    }
}
