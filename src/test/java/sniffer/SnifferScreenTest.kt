package sniffer

import android.content.ComponentName
import android.content.Context
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.ScreenNavigator
import app.serial.SerialDataSourceProvider
import app.settings3.SettingsFragment
import app.testing.HiltHostActivity
import com.github.terrakok.cicerone.Cicerone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import ru.cyleno.vaglauncher.R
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

    private fun shown(host: HiltHostActivity): Fragment? = host.supportFragmentManager.findFragmentById(R.id.content)

    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun row(host: HiltHostActivity, list: Int, id: Int, text: String): View? =
        shown(host)?.view?.findViewById<RecyclerView>(list)?.let { rv ->
            rows(rv).firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
        }

    @Test
    fun theSettingsRowOpensTheSnifferWhichListsTheFramesOnTheBus() {
        // Passenger door open (0x470), 0x55 litres in the tank (0x621).
        val trace = File(context.cacheDir, "can_data_trace_sniffer.txt").apply {
            writeText(
                "@ TEXT @ 3 @ 64 @ 1 @ 000000000000 @ 0 @ 00:00:00 @\n" +
                    "00:00:00.100\t1\t00000004\t#470\t8\t00 02 00 00 00 00 00 00\t00000000\t        \t\n" +
                    "00:00:00.200\t1\t00000004\t#621\t7\t00 00 00 55 00 00 00\t00000000\t        \t\n",
            )
        }
        System.setProperty(RobotellTraceDriver.TRACE_PROPERTY, trace.path)
        val device = Shadow.newInstanceOf(UsbDevice::class.java)
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002")
        ReflectionHelpers.setField(device, "mVendorId", RobotellTraceDriver.VENDOR_ID)
        ReflectionHelpers.setField(device, "mProductId", RobotellTraceDriver.PRODUCT_ID)
        ReflectionHelpers.setField(device, "mConfigurations", arrayOf<UsbConfiguration>())
        shadowOf(context.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, true)

        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HiltHostActivity::class.java))
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = R.id.content })
        val root = SettingsFragment()
        host.supportFragmentManager.beginTransaction().add(R.id.content, root).commitNow()
        Cicerone.create(root.viewModel.router).getNavigatorHolder().setNavigator(ScreenNavigator(host))

        val sniffer = context.getString(R.string.settings_root_sniffer)
        idleUntil { row(host, R.id.rv_items, R.id.txt_title, sniffer) != null }
        row(host, R.id.rv_items, R.id.txt_title, sniffer)!!.performClick()
        idleUntil { shown(host) is SnifferDetailFragment }
        val screen = shown(host) as SnifferDetailFragment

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
}
