package app.ui.options

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.testing.LauncherFromStart
import app.update2.UpdateSourceUrl
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.cyleno.vaglauncher.R
import stubs.logs.LogUploadStandIn

/**
 * From MainActivity, the settings root's "Log files" (ScreenSpec 10), against the service's upload
 * stand-in: only CAN data logs big enough to hold frames are listed, and with no car stored a tapped
 * log is not sent: the driver is led to the car screen, whose make, model and year go with every
 * log. (A log sent with the car: settings.carinfo.CarInfoScreenTest.)
 */
@RunWith(AndroidJUnit4::class)
// A head unit tall enough that the root's "Log files" row is laid out without scrolling.
@Config(qualifiers = "w1024dp-h1600dp-mdpi")
class SettingsLogFilesTest {
    @get:Rule val launcher = LauncherFromStart()
    private val server = LogUploadStandIn()

    /** The log upload is reached through the service host setting, which the rule points at its update stand-in. */
    @Before
    fun pointAtStandIn() {
        System.setProperty(UpdateSourceUrl.PROPERTY, server.baseUrl)
    }

    @After
    fun stop() = server.close()

    private fun rows(): List<View> {
        val list = launcher.shown()?.view?.findViewById<RecyclerView>(R.id.rv_items) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun writeLog(name: String, size: Int) =
        File(launcher.context.externalCacheDir, name).apply { writeBytes(ByteArray(size) { 'x'.code.toByte() }) }

    @Test
    fun withoutTheCarStoredATappedLogLeadsToTheCarScreen() = with(launcher) {
        writeLog("can_data_1700000000000.txt", 4096)
        // Too small to be a CAN data log, and a log of another section
        writeLog("can_data_1700000001000.txt", 100)
        writeLog("app_logs_1700000002000.txt", 4096)
        openTheSettingsRow(text(R.string.settings_root_log_files))
        await("the logs listed") { shown() is SettingsLogFilesFragment && rows().isNotEmpty() }
        assertEquals(listOf("can_data_1700000000000.txt"), rows().map { it.findViewById<TextView>(R.id.txt_subtitle).text.toString() })

        rows().single().performClick()

        await("the car screen and the message") { shown() is settings.carinfo.CarInfoFragment && ShadowToast.getLatestToast() != null }
        assertEquals(text(R.string.error_need_set_car_info), ShadowToast.getTextOfLatestToast())
        assertTrue(server.uploads.isEmpty())
    }
}
