package app.canbus.settings

import app.testing.shown
import app.testing.settingsInHiltHost
import android.app.AlertDialog
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.canbus.platform.VehiclePlatform
import app.registry.VehiclePlatformSetting
import app.settings.PagesConfig
import app.testing.HiltHostActivity
import app.testing.idleUntil
import datastore.ReadPrefCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.cyleno.vaglauncher.R

/**
 * The CAN bus settings, from the settings root on the app's own Hilt graph: the "CAN bus" row
 * opens them, and a platform picked in their dialog is stored where the CAN decoders read it.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h2000dp")
class VehicleSettingsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun resetPlatform() {
        // VehiclePlatformSetting is an object: the platform picked here must not reach other tests.
        VehiclePlatformSetting.setValue(VehiclePlatform.UNIVERSAL_PQ35.code)
        runBlocking { PagesConfig(context).write(VehiclePlatformSetting) }
    }

    private fun rowWithText(host: HiltHostActivity, text: String) = host.shown?.view?.findViewById<RecyclerView>(R.id.rv_items)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            row.findViewById<TextView>(R.id.txt_title)?.text == text
        }
    }

    private fun click(host: HiltHostActivity, text: String) {
        idleUntil { rowWithText(host, text) != null }
        rowWithText(host, text)!!.performClick()
    }

    @Test
    fun theCanBusRowOpensTheScreenWhereAPickedPlatformIsStoredForTheDecoders() {
        val host = settingsInHiltHost()

        click(host, context.getString(R.string.settings_root_can_bus))
        idleUntil { host.shown is VehicleSettingsFragment }
        assertTrue(host.shown is VehicleSettingsFragment)

        click(host, context.getString(R.string.settings_vehicle_platform))
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.listView.performItemClick(null, VehiclePlatform.AUDI_TT.ordinal, 0L)

        val audiTt = context.getString(R.string.vehicle_platform_audi_tt)
        idleUntil { rowWithText(host, context.getString(R.string.settings_vehicle_platform))
            ?.findViewById<TextView>(R.id.txt_subtitle)?.text == audiTt }
        assertEquals(VehiclePlatform.AUDI_TT, runBlocking { ReadPrefCoroutine { PagesConfig(context) }.invoke() })
        assertEquals(audiTt, rowWithText(host, context.getString(R.string.settings_vehicle_platform))!!
            .findViewById<TextView>(R.id.txt_subtitle).text)
    }
}
