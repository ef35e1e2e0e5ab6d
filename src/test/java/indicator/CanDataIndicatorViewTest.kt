package indicator

import app.testing.canEvents
import app.testing.backgroundDispatchers
import app.testing.attachUsbDevice
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.hardware.usb.UsbManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.concurrency.AppDispatchers
import app.evverio.CanDataIndicatorController
import kotlinx.coroutines.job
import app.coroutines.SerialDataRepository
import app.launcher2.InstalledAppsRepository
import app.mapper.SerialDataToExhaustStateMapper
import app.marker.TelemetryController
import app.resources.StringResources
import app.settings5.SettingsStore
import app.testing.adapterFrame
import app.testing.idleUntil
import app.usb2.ExhaustControlDataSource
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.ActivityScreen
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.IndicatorType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import standin.usb.ExhaustControllerDriver
import usb.connection.ConnectedDevice
import usb.connection.SerialDataSource

/**
 * A CAN data indicator slot saved as "fuel remaining" shows the fuel level that arrives as adapter
 * bytes, through the frame decoder, the parser and the provider's state flow. The slots are a paid
 * feature: a user who has not bought the telemetry-box integration gets no slot at all. The exhaust
 * flap slot shows what the exhaust controller on USB reports (a box-metric slot's value is
 * BoxMetricIndicatorTest's, from MainActivity).
 */
@RunWith(AndroidJUnit4::class)
class CanDataIndicatorViewTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val bytes = MutableSharedFlow<ByteArray>(extraBufferCapacity = 64)
    private val source = object : SerialDataSource {
        override fun flow(): Flow<ByteArray> = bytes
    }
    private val background = backgroundDispatchers
    private val provider = canEvents(source)
    private val store = SettingsStore(context, AppDispatchers())
    private var paid: PaidIndicators? = null

    @After
    fun stop() {
        paid?.close()
    }

    private fun payments(bought: Boolean) =
        (if (bought) PaidIndicators(context, "evverio_integration") else PaidIndicators(context)).also { paid = it }.host

    private fun controller(
        router: Router = Router(),
        bought: Boolean = true,
        exhaust: Lazy<SerialDataRepository> = Lazy { error("no exhaust slot here") },
        metrics: Lazy<TelemetryController> = Lazy { error("no box metric slot here") },
        catalog: Lazy<app.evverio.metric.CatalogRepository> = Lazy { error("no box metric slot here") },
    ): CanDataIndicatorController {
        val host = payments(bought)
        val sources = IndicatorSources(Lazy { store }, Lazy { provider }, Lazy { StringResources(context) }, exhaust, metrics, catalog)
        return CanDataIndicatorController(
            Lazy { store }, Lazy { StringResources(context) }, Lazy { AnalyticsTracker() },
            Lazy { InstalledAppsRepository(Lazy { context }, Lazy { AppDispatchers() }) },
            Lazy { provider }, exhaust, Lazy { error("the slot is set: no ability is asked") },
            AppDispatchers(), Lazy { router }, Lazy { host }, Lazy { sources }, Lazy { sources },
        )
    }

    /** The slot [tag] set to [type], shown in an activity with [slotController]. */
    private fun showSlot(tag: String, type: IndicatorType, slotController: CanDataIndicatorController): CanDataIndicatorView {
        runBlocking { store.writePref(tag, type.key) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = CanDataIndicatorView(activity, null).apply { this.tag = tag; controller = slotController }
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        return view
    }

    @Test
    fun aFuelSlotShowsTheFuelLevelFromTheCar() {
        val view = showSlot("status_indicator_0", IndicatorType.FUEL_REMAINING, controller())

        // Nothing received yet: the empty value beside the type's icon
        idleUntil { view.binding.txtIndicatorValue.text.isNotEmpty() }
        assertEquals(IndicatorType.FUEL_REMAINING, view.controller.selectedState)
        assertEquals("—", view.binding.txtIndicatorValue.text.toString())

        idleUntil { bytes.subscriptionCount.value > 0 }
        runBlocking { bytes.emit(adapterFrame(0x621, 0, 0, 0, 0x2A, 0, 0, 0)) }
        idleUntil { view.binding.txtIndicatorValue.text.toString() != "—" }
        assertEquals("42 L", view.binding.txtIndicatorValue.text.toString())
    }

    @Test
    fun anApplicationSlotIsKeptUnderItsTagAndATapOpensTheApp() {
        val cicerone = Cicerone.create(Router()).apply {
            getNavigatorHolder().setNavigator(object : Navigator {
                override fun applyCommands(commands: Array<out Command>) {
                    commandsSeen += commands
                }
            })
        }
        val launcher = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.music"; name = "com.example.music.Main" }
        }
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.music"), launcher,
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val slotController = controller(router = cicerone.router)
        fun slot() = CanDataIndicatorView(activity, null).apply {
            tag = "driving_indicator_2"
            controller = slotController
        }
        val first = slot()
        activity.setContentView(FrameLayout(activity).apply { addView(first) })
        runBlocking { first.controller.modifyState("driving_indicator_2", IndicatorType.APPLICATION, "com.example.music") }

        // A new view for the same slot (the screen shown again) reads the choice back
        val again = slot()
        activity.setContentView(FrameLayout(activity).apply { addView(again) })
        idleUntil { again.controller.selectedState != null }
        assertEquals(IndicatorType.APPLICATION, again.controller.selectedState)

        again.performClick()
        idleUntil { commandsSeen.isNotEmpty() }
        val forward = commandsSeen.single() as Forward
        assertTrue(forward.screen is ActivityScreen)
        assertEquals("com.example.music", (forward.screen as ActivityScreen).screenKey)
    }

    @Test
    fun withoutTheIntegrationBoughtASlotShowsNothingAndKeepsNoChoice() {
        val view = showSlot("status_indicator_3", IndicatorType.FUEL_REMAINING, controller(bought = false))

        assertFalse(runBlocking { view.controller.checkPaidAccess() })
        // A choice made now is refused like the load on attach was
        var ran = false
        view.controller.launchInScope {
            ran = true
            view.controller.modifyState("status_indicator_3", IndicatorType.GEAR)
        }
        val launched = view.controller.scope.coroutineContext.job
        idleUntil { launched.children.none() }
        assertTrue(launched.children.none())
        assertFalse(ran)
        assertNull(view.controller.selectedState)
        assertEquals("", view.binding.txtIndicatorValue.text.toString())
        assertEquals(IndicatorType.FUEL_REMAINING.key, runBlocking { store.readString("status_indicator_3") })
    }

    @Test
    fun anExhaustSlotShowsThePositionTheControllerReports() {
        val usbManager = context.getSystemService(UsbManager::class.java)
        attachUsbDevice(usbManager, ExhaustControllerDriver.VENDOR_ID, ExhaustControllerDriver.PRODUCT_ID, "Exhaust", name = "/dev/bus/usb/001/003")
        val source = ExhaustControlDataSource(usbManager, context, background)
        val exhaust = SerialDataRepository(source, SerialDataToExhaustStateMapper(), background)
        val view = showSlot("driving_indicator_0", IndicatorType.EXHAUST_CONTROL, controller(exhaust = Lazy { exhaust }))
        idleUntil { view.binding.txtIndicatorValue.text.isNotEmpty() }
        assertEquals("—", view.binding.txtIndicatorValue.text.toString())

        // The primary command; the controller answers with the position it set
        runBlocking {
            assertTrue(source.openDevice() is ConnectedDevice)
            withTimeout(5_000) { while (source.dataFlow.subscriptionCount.value == 0) kotlinx.coroutines.yield() }
            exhaust.sendPrimaryCommand()
        }
        idleUntil { view.binding.txtIndicatorValue.text.toString() != "—" }
        assertEquals(context.getString(R.string.can_indicator_exhaust_position_153), view.binding.txtIndicatorValue.text.toString())
        runBlocking { source.disconnect() }
    }

    private val commandsSeen = mutableListOf<Command>()
}
