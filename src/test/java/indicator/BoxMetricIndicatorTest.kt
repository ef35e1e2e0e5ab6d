package indicator

import org.junit.Rule
import app.testing.BackendAccount
import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.evverio.metric.MetricsCatalogParserTest
import app.settings.PagesConfig
import app.settings4.IpAddressPreference
import app.testing.idleUntil
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import model.IndicatorType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import stubs.evverio.EvveRioBoxServer

/**
 * A CAN data indicator slot set to a metric of the telemetry box, on the app's graph, with the
 * stand-in box and backend on 127.0.0.1: the box link is a paid feature, so the value shows only
 * for a user whose purchase lists it; the slot's pickers list the box's catalogue.
 */
@RunWith(AndroidJUnit4::class)
class BoxMetricIndicatorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val account = BackendAccount(context)
    private val box = EvveRioBoxServer(MetricsCatalogParserTest.SAMPLE_METRICS_JS)
    private val graph = EntryPointAccessors.fromApplication(context, CanDataIndicatorViewInjector::class.java)

    @After
    fun stop() {
        graph.telemetryController.get().scope.cancel()
        box.close()
    }

    /** Registers the user, lets the backend grant [features], and signs in as the app does. */
    private fun signIn(features: Map<String, Boolean>) {
        account.signUp()
        account.backend.grantPurchase("a@b.c", "premium", buildJsonObject { features.forEach { (k, v) -> put(k, JsonPrimitive(v)) } })
        account.signIn().getOrThrow()
    }

    /** The slot "status_indicator_0" set to the catalogue's oil temperature (type 0x10, id OIL_T). */
    private fun showSlot(): CanDataIndicatorView {
        runBlocking {
            PagesConfig(context).write(IpAddressPreference.apply { setValue(box.address) })
            val settings = graph.infoStorage.get()
            settings.writePref("status_indicator_0", IndicatorType.EVVERIO_METRIC.key)
            settings.writePref("status_indicator_0_evverio_metric", "16:OIL_T")
        }
        // the box reads 87.5 in unit 1 (METRIC.TEMP, "°C")
        box.block(1).metrics[16] = Triple(87.5, 1, 0)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = CanDataIndicatorView(activity, null).apply { tag = "status_indicator_0" }
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        return view
    }

    @Test
    fun aBoxMetricSlotShowsTheBoxsValueWithItsUnit() {
        signIn(mapOf("evverio_integration" to true))
        val view = showSlot()

        idleUntil { view.binding.txtIndicatorValue.text.endsWith("°C") }
        assertEquals(IndicatorType.EVVERIO_METRIC, view.controller.selectedState)
        assertEquals("87.5 °C", view.binding.txtIndicatorValue.text.toString())

        box.block(1).metrics[16] = Triple(90.0, 1, 0)
        idleUntil { view.binding.txtIndicatorValue.text.toString() == "90 °C" }
        assertEquals("90 °C", view.binding.txtIndicatorValue.text.toString())
    }

    @Test
    fun withoutTheBoxFeatureBoughtTheSlotStaysEmpty() {
        signIn(mapOf("customization_custom_pages" to true))
        val view = showSlot()

        // long enough for a few polls of the box
        val end = System.currentTimeMillis() + 1_500
        idleUntil { System.currentTimeMillis() > end }
        // The paid check is in force for everything the slot does: it is not even loaded
        assertEquals(null, view.controller.selectedState)
        assertFalse(view.binding.txtIndicatorValue.text.endsWith("°C"))
    }

    @Test
    fun thePickersSaveTheBoxMetricChosenForTheSlot() {
        signIn(mapOf("evverio_integration" to true))
        runBlocking { PagesConfig(context).write(IpAddressPreference.apply { setValue(box.address) }) }
        box.block(1).metrics[16] = Triple(87.5, 1, 0)
        // the box's poller fetches its catalogue (metrics.js) once it has the address
        val catalog = graph.evveRioMetricsCatalog.get()
        graph.telemetryController.get()
        idleUntil { catalog.getCategories().isNotEmpty() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = CanDataIndicatorView(activity, null).apply { tag = "status_indicator_1" }
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        idleUntil { view.controller.observeJob != null }

        // an empty slot opens the value picker; the box metric asks for the metric next
        view.performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val values = ShadowAlertDialog.getLatestAlertDialog()
        val index = (0 until values.listView.adapter.count).first { values.listView.adapter.getItem(it) == IndicatorType.EVVERIO_METRIC }
        shadowOf(values).clickOnItem(index)
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() !== values }
        val metrics = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Oil", metrics.listView.adapter.getItem(0).toString())
        shadowOf(metrics).clickOnItem(0)

        idleUntil { view.binding.txtIndicatorValue.text.endsWith("°C") }
        assertEquals("87.5 °C", view.binding.txtIndicatorValue.text.toString())
        assertEquals("16:OIL_T", runBlocking { graph.infoStorage.get().readString("status_indicator_1_evverio_metric") })
    }
}
