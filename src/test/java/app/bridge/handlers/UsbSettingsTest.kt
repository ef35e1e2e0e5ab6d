package app.bridge.handlers

import app.testing.shown
import app.testing.settingsInHiltHost
import app.testing.attachUsbDevice
import android.content.Context
import android.hardware.usb.UsbManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.flow6.PageIdResolver
import app.settings5.SettingsStore
import app.testing.HiltHostActivity
import app.testing.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R
import usb.connection.DeviceType
import usb.connection.UsbIds

/**
 * The USB settings, from the settings root on the app's own Hilt graph: the attached devices are
 * listed, and the one tapped becomes the CAN bus adapter that the CAN service's source looks for.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h2000dp")
class UsbSettingsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun row(host: HiltHostActivity, matches: (View) -> Boolean): View? =
        host.shown?.view?.findViewById<RecyclerView>(R.id.rv_items)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(matches)
        }

    private fun text(row: View, id: Int): String = row.findViewById<TextView>(id)?.text?.toString().orEmpty()

    private fun titled(title: String): (View) -> Boolean = { text(it, R.id.txt_title) == title }

    private fun adapterRow(mark: String = ""): (View) -> Boolean =
        { text(it, R.id.txt_subtitle).let { s -> s.contains("VID: 0x1A86") && s.contains(mark) } }

    @Test
    fun theUsbRowListsTheDevicesAndTheTappedOneBecomesTheCanAdapter() {
        attachUsbDevice(context.getSystemService(UsbManager::class.java), 0x1A86, 0x7523, name = "/dev/bus/usb/001/007")

        val host = settingsInHiltHost()

        val usbRow = titled(context.getString(R.string.settings_root_usb))
        idleUntil { row(host, usbRow) != null }
        row(host, usbRow)!!.performClick()
        idleUntil { host.shown is UsbSettingsFragment }
        assertTrue(host.shown is UsbSettingsFragment)

        idleUntil { row(host, adapterRow()) != null }
        assertTrue(text(row(host, adapterRow())!!, R.id.txt_subtitle).contains("PID: 0x7523"))
        row(host, adapterRow())!!.performClick()

        idleUntil { row(host, adapterRow("CAN BUS ADAPTER")) != null }
        assertTrue(row(host, adapterRow("CAN BUS ADAPTER")) != null)
        val saved = runBlocking { PageIdResolver(SettingsStore(context, AppDispatchers())).findDevice(DeviceType.CAN_BUS_ADAPTER) }
        assertEquals(UsbIds(0x1A86, 0x7523), saved)
    }
}
