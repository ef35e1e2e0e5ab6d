package app.ui.options

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.navigation.ScreenNavigator
import app.settings3.SettingsFragment
import app.settings5.SettingsStore
import app.testing.HiltHostActivity
import com.github.terrakok.cicerone.Cicerone
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.cyleno.vaglauncher.R
import stubs.logs.LogServiceStandIn

/**
 * The log files screen (ScreenSpec 10) from the settings root, on the app's own Hilt graph: a CAN
 * log in the launcher's log folder is listed, and a tap sends it with the stored car to the log
 * service (the stand-in), which numbers it; the screen reports the number and closes.
 */
@RunWith(AndroidJUnit4::class)
// Tall enough that the root's "Log files" row is laid out without scrolling.
@Config(qualifiers = "w800dp-h1600dp")
class SettingsLogFilesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var service: LogServiceStandIn

    @Before fun start() {
        service = LogServiceStandIn()
        System.setProperty(LogUploadUrl.PROPERTY, service.baseUrl)
    }

    @After fun stop() {
        service.close()
        System.clearProperty(LogUploadUrl.PROPERTY)
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun list(fragment: Fragment): RecyclerView = fragment.requireView().findViewById(R.id.rv_items)

    private fun shown(host: HiltHostActivity): Fragment? = host.supportFragmentManager.findFragmentById(R.id.content)

    private fun rowWith(list: RecyclerView, id: Int, text: String) = (0 until list.childCount)
        .map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(id)?.text == text }

    @Test
    fun aTappedCanLogIsSentWithTheCarAndNumberedByTheService() {
        val store = SettingsStore(context, AppDispatchers())
        runBlocking {
            store.savePref("prefs_car_brand", 2)
            store.savePref("prefs_car_model", "TT")
            store.savePref("prefs_car_year", "2010")
        }
        val log = File(context.externalCacheDir, "can_data_1700000000000.txt")
        log.writeText("0x3C0 01 02 03\n".repeat(100))

        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HiltHostActivity::class.java))
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = R.id.content })
        val root = SettingsFragment()
        host.supportFragmentManager.beginTransaction().add(R.id.content, root).commitNow()
        Cicerone.create(root.viewModel.router).getNavigatorHolder().setNavigator(ScreenNavigator(host))

        val title = context.getString(R.string.settings_root_log_files)
        idleUntil { rowWith(list(root), R.id.txt_title, title) != null }
        rowWith(list(root), R.id.txt_title, title)!!.performClick()
        idleUntil { (shown(host) as? SettingsLogFilesFragment)?.view?.let { rowWith(list(shown(host)!!), R.id.txt_subtitle, log.name) } != null }
        val screen = shown(host) as SettingsLogFilesFragment
        rowWith(list(screen), R.id.txt_subtitle, log.name)!!.performClick()

        idleUntil { service.received().isNotEmpty() && shown(host) !is SettingsLogFilesFragment }
        val received = service.received().single()
        assertEquals(log.name, received.fileName)
        assertEquals(log.readText(), received.text)
        assertEquals("AUDI", received.fields["car_brand"])
        assertEquals("TT(2010)", received.fields["car_model"])
        assertEquals(context.getString(R.string.send_log_file_success, received.id), ShadowToast.getTextOfLatestToast())
        assertTrue(shown(host) is SettingsFragment)
        log.delete()
    }

    @Test
    fun withoutTheCarStoredNothingIsSentAndTheCarScreenOpens() {
        val log = File(context.externalCacheDir, "can_data_1700000000001.txt")
        log.writeText("0x3C0 01 02 03\n".repeat(100))

        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HiltHostActivity::class.java))
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = R.id.content })
        val root = SettingsFragment()
        host.supportFragmentManager.beginTransaction().add(R.id.content, root).commitNow()
        Cicerone.create(root.viewModel.router).getNavigatorHolder().setNavigator(ScreenNavigator(host))

        val title = context.getString(R.string.settings_root_log_files)
        idleUntil { rowWith(list(root), R.id.txt_title, title) != null }
        rowWith(list(root), R.id.txt_title, title)!!.performClick()
        idleUntil { (shown(host) as? SettingsLogFilesFragment)?.view?.let { rowWith(list(shown(host)!!), R.id.txt_subtitle, log.name) } != null }
        rowWith(list(shown(host)!!), R.id.txt_subtitle, log.name)!!.performClick()

        idleUntil { shown(host) is settings.carinfo.CarInfoFragment }
        assertTrue(shown(host) is settings.carinfo.CarInfoFragment)
        assertEquals(context.getString(R.string.error_need_set_car_info), ShadowToast.getTextOfLatestToast())
        assertTrue(service.received().isEmpty())
        log.delete()
    }
}
