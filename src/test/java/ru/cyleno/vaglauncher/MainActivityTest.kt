package ru.cyleno.vaglauncher

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.trace.DisableReason
import app.trace.Failed
import app.trace.Finalizing
import app.trace.Running
import app.trace.Uninitialized
import app.update2.UpdateSourceUrl
import app.indicators.IndicatorsFragment
import java.io.IOException
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import screens.PhoneNotSupportedFragment
import stubs.update.UpdateServerStandIn

/**
 * The HOME activity as Android starts it, on the real application and its Hilt graph: the root
 * screen the device gate picks, the CAN trace indicator, the update offer.
 */
@RunWith(AndroidJUnit4::class)
class MainActivityTest {

    private val app = ApplicationProvider.getApplicationContext<VagComfortableApp>()
    private val updates = UpdateServerStandIn()

    @Before
    fun pointAtStandIn() {
        System.setProperty(UpdateSourceUrl.PROPERTY, updates.baseUrl)
    }

    private var started: ActivityController<MainActivity>? = null

    /** The activity is destroyed, so it does not follow the app-wide theme holder into later tests. */
    @After
    fun stop() {
        started?.pause()?.stop()?.destroy()
        System.clearProperty(UpdateSourceUrl.PROPERTY)
        updates.close()
    }

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get()

    /** Work arrives on the main looper from the app's background dispatchers. */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * As the vehicle settings' switch does: the controller writes the setting, and the settings
     * store hands the write to its collectors, some of them on the main thread.
     */
    private fun startRecording(activity: MainActivity) {
        activity.lifecycleScope.launch { activity.canTraceRecordingController.get().applyWriteSetting(true) }
    }

    private fun MainActivity.rootScreen() = supportFragmentManager.findFragmentById(R.id.content)

    @Test
    fun onAPhoneTheRootIsThePhoneNotSupportedScreen() {
        val activity = start()
        waitUntil { activity.rootScreen() != null }
        assertTrue(activity.rootScreen() is PhoneNotSupportedFragment)
    }

    @Test
    @Config(qualifiers = "w1024dp-h600dp-land-mdpi")
    fun onAHeadUnitTheRootIsTheLaunchersStartScreen() {
        val activity = start()
        waitUntil { activity.rootScreen() != null }
        assertTrue(activity.rootScreen() is IndicatorsFragment)
    }

    @Test
    @Config(qualifiers = "w1024dp-h600dp-land-mdpi")
    fun onAHeadUnitAResumeAfterAPauseFollowsTheCarLightsAgain() {
        val activity = start()
        val lights = activity.getViewModel().carLightsHelper
        started!!.pause()
        assertTrue(lights.pendingEvents.isEmpty())
        started!!.resume()
        waitUntil { lights.pendingEvents.isNotEmpty() }
        assertEquals(1, lights.pendingEvents.size)
    }

    @Test
    fun theDemoOnAPhoneReplacesTheRootWithTheStartScreen() {
        val activity = start()
        waitUntil { activity.rootScreen() is PhoneNotSupportedFragment }
        activity.findViewById<View>(R.id.btn_demo).performClick()
        waitUntil { activity.rootScreen() is IndicatorsFragment }
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.id == R.id.content })
    }

    @Test
    fun theTraceIndicatorShowsTheRecordingAndATapStopsIt() {
        val activity = start()
        val indicator = activity.findViewById<View>(R.id.can_trace_indicator)
        val text = activity.findViewById<android.widget.TextView>(R.id.can_trace_indicator_text)
        assertEquals(View.GONE, indicator.visibility)

        val controller = activity.canTraceRecordingController.get()
        val recorder = controller.recorder.get()
        startRecording(activity)
        waitUntil { recorder.canTraceFlow.value is Running && indicator.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.can_trace_indicator_recording), text.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.can_trace_indicator_dot).visibility)
        assertTrue(indicator.isClickable)

        indicator.performClick()
        waitUntil { recorder.canTraceFlow.value == Uninitialized && indicator.visibility == View.GONE }
    }

    @Test
    fun theTraceIndicatorShowsFinalizingAndFailed() {
        val activity = start()
        val indicator = activity.findViewById<View>(R.id.can_trace_indicator)
        val text = activity.findViewById<android.widget.TextView>(R.id.can_trace_indicator_text)
        val controller = activity.canTraceRecordingController.get()
        val recorder = controller.recorder.get()
        startRecording(activity)
        waitUntil { recorder.canTraceFlow.value is Running }

        recorder.requestFinalize(DisableReason.MEMORY_PRESSURE)
        waitUntil { text.text.toString() == app.getString(R.string.can_trace_indicator_finalizing) }
        assertTrue(recorder.canTraceFlow.value is Finalizing)
        // Saving offers no action.
        assertFalse(indicator.isClickable)

        recorder.handleWriteError(IOException("No space left on device"))
        waitUntil { text.text.toString() == app.getString(R.string.can_trace_indicator_failed) }
        assertTrue(recorder.canTraceFlow.value is Failed)
        assertEquals(View.VISIBLE, indicator.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.can_trace_indicator_dot).visibility)
        assertTrue(indicator.isClickable)
        // The session's reader and writer end here rather than outliving the test.
        runBlocking(Dispatchers.Default) { recorder.stopRecording(DisableReason.USER_DISABLED) }
    }

    @Test
    fun aNewerBuildOnTheUpdateSourceIsOfferedAndLaterDropsTheOffer() {
        updates.publish(UpdateServerStandIn.Release(app.packageName, "2.5", 5, ByteArray(3000), changes = "Faster start"))
        // onResume asks the update source; the finished download is offered in a dialog.
        val activity = start()
        waitUntil { activity.alertDialog?.isShowing == true }
        val dialog = activity.alertDialog!!
        val message = shadowOf(dialog).message.toString()
        assertTrue(message, message.contains("2.5") && message.contains("Faster start"))

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertNull(activity.getViewModel().updateChecker.get().pendingUpdateFlow.value)
    }
}
