package app.ui.options

import android.content.ComponentName
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.cars.CarBrand
import app.concurrency.AppDispatchers
import app.launcher.actions.ScreenSpec
import app.navigation.ScreenNavigator
import app.settings5.SettingsStore
import app.testing.HiltHostActivity
import app.testing.idleUntil
import app.update2.UpdateSourceUrl
import com.github.terrakok.cicerone.Cicerone
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.cyleno.vaglauncher.R
import stubs.logs.LogUploadStandIn

/**
 * The log files screen as the router's ScreenSpec(10) makes it, on the app's own Hilt graph and the
 * launcher's navigator, against the service's upload stand-in: a tapped CAN data log goes out with
 * the car's brand, model and year.
 */
@RunWith(AndroidJUnit4::class)
class SettingsLogFilesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = LogUploadStandIn()

    @Before
    fun pointAtStandIn() {
        System.setProperty(UpdateSourceUrl.PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        System.clearProperty(UpdateSourceUrl.PROPERTY)
        server.close()
    }

    private fun shown(host: HiltHostActivity): Fragment? = host.supportFragmentManager.findFragmentById(R.id.content)

    private fun rows(host: HiltHostActivity): List<android.view.View> {
        val list = shown(host)?.view?.findViewById<RecyclerView>(R.id.rv_items) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun openLogFiles(): HiltHostActivity {
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HiltHostActivity::class.java))
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = R.id.content })
        // The screen the router's ScreenSpec(10) makes, as the navigator shows it
        val screen = ScreenSpec(10).createFragment(host.supportFragmentManager.fragmentFactory)
        host.supportFragmentManager.beginTransaction().add(R.id.content, screen).commitNow()
        Cicerone.create((screen as SettingsLogFilesFragment).viewModel.router).getNavigatorHolder()
            .setNavigator(ScreenNavigator(host))
        return host
    }

    private fun writeLog(name: String, size: Int) =
        File(context.externalCacheDir, name).apply { writeBytes(ByteArray(size) { 'x'.code.toByte() }) }

    @Test
    fun aTappedCanDataLogIsSentWithTheCarAndTheServersNumberShows() {
        runBlocking {
            val settings = SettingsStore(context, AppDispatchers())
            settings.savePref("prefs_car_brand", CarBrand.entries.first().ordinal)
            settings.savePref("prefs_car_model", "Golf")
            settings.savePref("prefs_car_year", "2012")
        }
        writeLog("can_data_1700000000000.txt", 4096)
        // Too small to be a CAN data log, and a log of another section
        writeLog("can_data_1700000001000.txt", 100)
        writeLog("app_logs_1700000002000.txt", 4096)
        val host = openLogFiles()

        idleUntil { rows(host).isNotEmpty() }
        assertEquals(1, rows(host).size)
        val row = rows(host).single()
        assertEquals("can_data_1700000000000.txt", row.findViewById<TextView>(R.id.txt_subtitle).text.toString())
        row.performClick()

        idleUntil { server.uploads.isNotEmpty() && ShadowToast.getLatestToast() != null }
        val upload = server.uploads.single()
        assertEquals("can_data_1700000000000.txt", upload.getValue("file").fileName)
        assertEquals(4096, upload.getValue("file").bytes.size)
        assertEquals(CarBrand.entries.first().name, upload.getValue("car_brand").text)
        assertEquals("Golf(2012)", upload.getValue("car_model").text)
        assertEquals(context.getString(R.string.send_log_file_success, 1), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutTheCarStoredNothingIsSentAndTheCarScreenOpens() {
        writeLog("can_data_1700000000001.txt", 4096)
        val host = openLogFiles()

        idleUntil { rows(host).isNotEmpty() }
        rows(host).single().performClick()

        // The car's make, model and year go with every log: the user is led to fill them in.
        idleUntil { shown(host) is settings.carinfo.CarInfoFragment }
        assertTrue(shown(host) is settings.carinfo.CarInfoFragment)
        assertEquals(context.getString(R.string.error_need_set_car_info), ShadowToast.getTextOfLatestToast())
        assertTrue(server.uploads.isEmpty())
    }
}
