package status

import androidx.fragment.app.Fragment
import app.testing.showInHiltHost
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.settings5.SettingsStore
import app.testing.idleUntil
import indicator.PaidIndicators
import indicator.selectedState
import kotlinx.coroutines.runBlocking
import model.IndicatorType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.view.CanDataIndicatorView

/**
 * The status page, made by class name as the home pager makes its pages, on the app's own Hilt
 * graph: the apps button is labelled, the compass stays hidden while show_compass is off, and a
 * CAN data slot (bought) picks its value through its dialog and keeps it under the slot's tag.
 */
@RunWith(AndroidJUnit4::class)
class StatusFragmentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The CAN data slots are a paid feature: the user has bought the telemetry-box integration. */
    private val paid = PaidIndicators(context, "evverio_integration")

    @After
    fun stop() = paid.close()

    @Test
    fun theStatusPageShowsAndASlotPicksItsValue() {
        val root = showInHiltHost<Fragment>("status.StatusFragment").requireView()

        val apps = root.findViewById<TextView>(R.id.txt_apps)
        idleUntil { apps.text.isNotEmpty() }
        assertEquals(context.getString(R.string.status_apps), apps.text.toString())
        assertFalse(root.findViewById<View>(R.id.tv_compass_degree).isShown)

        val slot = root.findViewById<CanDataIndicatorView>(R.id.status_indicator_0)
        idleUntil { slot.binding.txtIndicatorValue.text.isNotEmpty() }
        assertEquals(context.getString(R.string.empty_value), slot.binding.txtIndicatorValue.text.toString())

        // An empty slot's tap offers the values; the exhaust flap is not offered for a car
        // without that ability
        slot.performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(IndicatorType.entries.size - 1, picker.listView.adapter.count)
        shadowOf(picker).clickOnItem(IndicatorType.FUEL_REMAINING.ordinal)
        idleUntil { slot.controller.selectedState == IndicatorType.FUEL_REMAINING }
        assertEquals(IndicatorType.FUEL_REMAINING, slot.controller.selectedState)
        assertEquals(
            IndicatorType.FUEL_REMAINING.key,
            runBlocking { SettingsStore(context, AppDispatchers()).readString("status_indicator_0") },
        )
    }
}
