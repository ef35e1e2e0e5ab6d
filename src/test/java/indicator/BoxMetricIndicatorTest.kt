package indicator

import org.junit.Rule
import app.testing.BackendAccount
import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import app.indicators.IndicatorType as PageType
import app.indicators.IndicatorsFragment
import app.pages.PresetIndicatorPage
import app.update2.UpdateSourceUrl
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import ru.cyleno.vaglauncher.MainActivity
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import status.StatusFragment
import stubs.update.UpdateServerStandIn
import stubs.evverio.EvveRioBoxServer

/**
 * A CAN data indicator slot set to a metric of the telemetry box, on the app's graph, with the
 * stand-in box and backend on 127.0.0.1: from MainActivity, the status page's slot shows the box's
 * value for a user whose purchase lists the box link (a paid feature), and its pickers list the
 * box's catalogue; without the purchase the slot stays empty.
 */
@RunWith(AndroidJUnit4::class)
class BoxMetricIndicatorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val account = BackendAccount(context)
    private val box = EvveRioBoxServer(MetricsCatalogParserTest.SAMPLE_METRICS_JS)
    private val updates = UpdateServerStandIn().also { System.setProperty(UpdateSourceUrl.PROPERTY, it.baseUrl) }
    private var started: ActivityController<MainActivity>? = null
    private val graph = EntryPointAccessors.fromApplication(context, CanDataIndicatorViewInjector::class.java)

    @After
    fun stop() {
        started?.pause()?.stop()?.destroy()
        System.clearProperty(UpdateSourceUrl.PROPERTY)
        updates.close()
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
    private fun storeTheSlot() {
        runBlocking {
            PagesConfig(context).write(IpAddressPreference.apply { setValue(box.address) })
            val settings = graph.infoStorage.get()
            settings.writePref("status_indicator_0", IndicatorType.EVVERIO_METRIC.key)
            settings.writePref("status_indicator_0_evverio_metric", "16:OIL_T")
        }
        // the box reads 87.5 in unit 1 (METRIC.TEMP, "°C")
        box.block(1).metrics[16] = Triple(87.5, 1, 0)
    }

    private fun showSlot(): CanDataIndicatorView {
        storeTheSlot()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = CanDataIndicatorView(activity, null).apply { tag = "status_indicator_0" }
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        return view
    }

    /** MainActivity's start screen moved onto its status page; the page's CAN data slot [id]. */
    private fun slotOfTheStatusPage(id: Int = R.id.status_indicator_0): CanDataIndicatorView {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get()
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.content) as? IndicatorsFragment
        idleUntil { screen()?.view != null && screen()!!.viewModel.pages.value.isNotEmpty() }
        val pages = screen()!!.viewModel.pages.value
        screen()!!.requireView().findViewById<ViewPager2>(R.id.pager).setCurrentItem(pages.indexOf(PresetIndicatorPage(PageType.STATUS)), false)
        fun page() = screen()!!.childFragmentManager.fragments.filterIsInstance<StatusFragment>().firstOrNull { it.isResumed && it.view != null }
        idleUntil { page() != null }
        return page()!!.requireView().findViewById(id)
    }

    @Test
    @Config(qualifiers = "w1024dp-h600dp-land-mdpi")
    fun aBoxMetricSlotOfTheStatusPageShowsTheBoxsValueWithItsUnit() {
        signIn(mapOf("evverio_integration" to true))
        storeTheSlot()
        val view = slotOfTheStatusPage()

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
    @Config(qualifiers = "w1024dp-h600dp-land-mdpi")
    fun thePickersOfAStatusPageSlotSaveTheBoxMetricChosenForIt() {
        signIn(mapOf("evverio_integration" to true))
        runBlocking { PagesConfig(context).write(IpAddressPreference.apply { setValue(box.address) }) }
        box.block(1).metrics[16] = Triple(87.5, 1, 0)
        // the box's poller fetches its catalogue (metrics.js) once it has the address
        val catalog = graph.evveRioMetricsCatalog.get()
        graph.telemetryController.get()
        idleUntil { catalog.getCategories().isNotEmpty() }
        val view = slotOfTheStatusPage(R.id.status_indicator_1)
        idleUntil { view.controller.refreshJob != null }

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
