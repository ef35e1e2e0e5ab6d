package sniffer

import app.testing.shown
import app.testing.settingsInHiltHost
import app.testing.A_CAR
import app.testing.canTrace
import app.testing.attachUsbDevice
import android.content.Context
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.serial.SerialDataSourceProvider
import app.trace.CanFrame
import app.testing.HiltHostActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import ru.cyleno.vaglauncher.R
import sniffer.ui.SnifferAdapter
import sniffer.ui.SnifferDiffKey
import standin.usb.RobotellTraceDriver
import usb.connection.UsbDataSource
import java.io.File
import java.time.Duration

/**
 * The CAN sniffer, opened from the settings root on the app's own Hilt graph: the frames the CAN
 * adapter reads (the stand-in adapter playing a trace) are listed one row an id, and a tapped byte
 * shows its values below.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h2000dp")
class SnifferScreenTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var adapter: UsbDataSource? = null

    @After
    fun tearDown() {
        runBlocking { adapter?.disconnect() }
        System.clearProperty(RobotellTraceDriver.TRACE_PROPERTY)
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun row(host: HiltHostActivity, list: Int, id: Int, text: String): View? =
        host.shown?.view?.findViewById<RecyclerView>(list)?.let { rv ->
            rows(rv).firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
        }

    @Test
    fun theSettingsRowOpensTheSnifferWhichListsTheFramesOnTheBus() {
        val trace = canTrace(File(context.cacheDir, "can_data_trace_sniffer.txt"), *A_CAR)
        System.setProperty(RobotellTraceDriver.TRACE_PROPERTY, trace.path)
        attachUsbDevice(context.getSystemService(UsbManager::class.java), RobotellTraceDriver.VENDOR_ID, RobotellTraceDriver.PRODUCT_ID)

        val host = settingsInHiltHost()

        val sniffer = context.getString(R.string.settings_root_sniffer)
        idleUntil { row(host, R.id.rv_items, R.id.txt_title, sniffer) != null }
        row(host, R.id.rv_items, R.id.txt_title, sniffer)!!.performClick()
        idleUntil { host.shown is SnifferDetailFragment }
        val screen = host.shown as SnifferDetailFragment

        // The adapter the app's event stream reads, opened as the CAN service opens it.
        adapter = ReflectionHelpers.getField<SerialDataSourceProvider>(screen.canBusDataProvider, "serialDataSourceProvider")
            .get() as UsbDataSource
        runBlocking { adapter!!.connect() }

        idleUntil { row(host, R.id.rv_message, R.id.tv_address, "0x621") != null && row(host, R.id.rv_message, R.id.tv_address, "0x470") != null }
        val fuel = row(host, R.id.rv_message, R.id.tv_address, "0x621")!!
        assertEquals("7", fuel.findViewById<TextView>(R.id.tv_dlc).text.toString())
        assertEquals("55", fuel.findViewById<TextView>(R.id.tv_byte_3).text.toString())
        // Ids in order: the door frame's row comes first.
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_message)
        assertEquals("0x470", rows(list).first().findViewById<TextView>(R.id.tv_address).text.toString())

        fuel.findViewById<TextView>(R.id.tv_byte_3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val view = screen.requireView()
        assertTrue(view.findViewById<View>(R.id.detail_panel).visibility == View.VISIBLE)
        assertEquals("0x621", view.findViewById<TextView>(R.id.tv_detail_id).text.toString())
        assertEquals("85", view.findViewById<TextView>(R.id.tv_detail_dec_3).text.toString())
        assertEquals("0101 0101", view.findViewById<TextView>(R.id.tv_detail_bin_3).text.toString())
    }

    @Test
    fun aRowReboundAfterTwoChangesOfAByteShowsTheLatestValue() {
        val adapter = SnifferAdapter({ _, _ -> }, { })
        val key = CanDataKey(0x621)
        adapter.update(emptyMap(), mapOf(key to CanBusEntry(CanFrame(0x621, 2, listOf(0x10, 0x20), 0L))), listOf(key))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0, mutableListOf())

        // byte 1 went 0x20 -> 0x21 -> 0x22 before the row was rebound
        adapter.onBindViewHolder(holder, 0, mutableListOf(SnifferDiffKey(listOf(null, 0x21)), SnifferDiffKey(listOf(null, 0x22))))

        assertEquals("22", holder.byteViews[1].text.toString())
    }
}
