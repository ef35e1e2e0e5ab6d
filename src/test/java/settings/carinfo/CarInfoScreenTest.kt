package settings.carinfo

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.launcher.actions.ScreenSpec
import app.testing.HiltHostActivity
import app.testing.LauncherFromStart
import app.testing.idleUntil
import app.update2.UpdateSourceUrl
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import ru.cyleno.vaglauncher.R
import stubs.logs.LogUploadStandIn

/**
 * The car screen (ScreenSpec 6). From MainActivity, the settings root's "Car" row: the make, model
 * and year entered there are stored and go with a log sent from the root's "Log files" (the
 * service's upload stand-in). The tank-volume bar counts from 30 litres.
 */
@RunWith(AndroidJUnit4::class)
// A head unit tall enough that the root's rows down to "Log files" are laid out without scrolling.
@Config(qualifiers = "w1024dp-h1600dp-mdpi")
class CarInfoScreenTest {
    @get:Rule val launcher = LauncherFromStart()
    private val logs = LogUploadStandIn()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    // Read straight from the preferences: a second SettingsStore would cache its first read for good.
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /** The log upload is reached through the service host setting, which the rule points at its update stand-in. */
    @Before
    fun pointAtTheLogStandIn() {
        System.setProperty(UpdateSourceUrl.PROPERTY, logs.baseUrl)
    }

    @After
    fun stop() = logs.close()

    private fun shown(host: HiltHostActivity): Fragment? = host.supportFragmentManager.findFragmentById(R.id.content)

    private fun brandText(host: HiltHostActivity): String? =
        shown(host)?.view?.findViewById<TextView>(R.id.txt_car_brand)?.text?.toString()

    private fun carText(id: Int): String? = launcher.shown()?.view?.findViewById<TextView>(id)?.text?.toString()

    /** Taps the car screen's row [container]; returns the dialog it opens. */
    private fun dialogOf(container: Int): AlertDialog {
        val before = ShadowAlertDialog.getLatestAlertDialog()
        launcher.shown()!!.requireView().findViewById<View>(container).performClick()
        launcher.await("the dialog") { ShadowAlertDialog.getLatestAlertDialog().let { it !== before && it?.isShowing == true } }
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    /** The log files' row of [file] (named in its second line: not LauncherFromStart's clickRow by title). */
    private fun logRow(file: String): View? = launcher.shown()?.view?.findViewById<RecyclerView>(R.id.rv_items)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.txt_subtitle)?.text == file }
    }

    @Test
    fun aCarEnteredOnTheCarScreenGoesWithASentLog() = with(launcher) {
        File(context.externalCacheDir, "can_data_1700000000000.txt").writeBytes(ByteArray(4096) { 'x'.code.toByte() })
        openTheSettingsRow(text(R.string.settings_root_car_info))
        await("the car screen") { shown() is CarInfoFragment && carText(R.id.txt_car_brand) != null }

        shadowOf(dialogOf(R.id.brand_container)).clickOnItem(2)
        await("the make") { carText(R.id.txt_car_brand) == "AUDI" }
        val model = dialogOf(R.id.model_container)
        model.findViewById<EditText>(R.id.et_car_model).setText("Golf")
        model.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await("the model") { carText(R.id.txt_car_model) == "Golf" }
        shadowOf(dialogOf(R.id.year_container)).clickOnItem(2012 - 2005)
        await("the year") { carText(R.id.txt_car_year) == "2012" }

        shown()!!.requireView().findViewById<View>(R.id.back).performClick()
        clickRow(text(R.string.settings_root_log_files))
        await("the log's row") { logRow("can_data_1700000000000.txt") != null }
        logRow("can_data_1700000000000.txt")!!.performClick()
        await("the log sent") { logs.uploads.isNotEmpty() }

        val upload = logs.uploads.single()
        assertEquals("can_data_1700000000000.txt", upload.getValue("file").fileName)
        assertEquals("AUDI", upload.getValue("car_brand").text)
        assertEquals("Golf(2012)", upload.getValue("car_model").text)
    }

    @Test
    fun aTankVolumeSetOnTheCarScreenIsStoredInLitres() {
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HiltHostActivity::class.java))
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = R.id.content })
        val screen = ScreenSpec(6).createFragment(host.supportFragmentManager.fragmentFactory)
        host.supportFragmentManager.beginTransaction().add(R.id.content, screen).commitNow()
        idleUntil { brandText(host) != null }

        // The bar counts from 30 litres: with nothing stored it shows the default 55 l.
        val bar = screen.requireView().findViewById<SeekBar>(R.id.sb_fuel_tank)
        assertEquals(25, bar.progress)
        bar.progress = 40
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)

        idleUntil { prefs.getInt("prefs_fuel_volume", -1) == 70 }
        assertEquals(70, prefs.getInt("prefs_fuel_volume", -1))
        idleUntil { screen.requireView().findViewById<TextView>(R.id.txt_fuel_volume).text.startsWith("70 ") }
        assertTrue(screen.requireView().findViewById<TextView>(R.id.txt_fuel_volume).text.startsWith("70 "))
    }
}
