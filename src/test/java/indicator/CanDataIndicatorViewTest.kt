package indicator

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.bus.CanBus
import app.canbus.platform.VehiclePlatform
import app.concurrency.AppDispatchers
import app.launcher2.InstalledAppsRepository
import app.registry.CanEventParser
import app.registry.DefaultItems
import app.resources.StringResources
import app.settings5.SettingsStore
import app.sink.CanMessageSink
import app.state2.CanEventProvider
import app.testing.adapterFrame
import com.github.terrakok.cicerone.Router
import dagger.Lazy
import java.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import model.IndicatorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import usb.connection.SerialDataSource

/**
 * A CAN data indicator slot saved as "fuel remaining" shows the fuel level that arrives as adapter
 * bytes, through the frame decoder, the parser and the provider's state flow.
 */
@RunWith(AndroidJUnit4::class)
class CanDataIndicatorViewTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val bytes = MutableSharedFlow<ByteArray>(extraBufferCapacity = 64)
    private val source = object : SerialDataSource {
        override fun flow(): Flow<ByteArray> = bytes
    }
    private val background = object : AppDispatchers() {
        override val main: CoroutineDispatcher get() = Dispatchers.Default
        override val io: CoroutineDispatcher get() = Dispatchers.Default
    }
    private val provider = CanEventProvider(
        { source }, CanBus(), background, CanMessageSink(),
        CanEventParser(DefaultItems()) { VehiclePlatform.UNIVERSAL_PQ35 },
    )
    private val store = SettingsStore(context, AppDispatchers())

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun aFuelSlotShowsTheFuelLevelFromTheCar() {
        runBlocking { store.writePref("status_indicator_0", IndicatorType.FUEL_REMAINING.key) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = CanDataIndicatorView(activity, null).apply {
            tag = "status_indicator_0"
            controller = IndicatorController(
                Lazy { provider }, Lazy { error("the slot is set: no ability is asked") },
                Lazy { InstalledAppsRepository(Lazy { context }, Lazy { AppDispatchers() }) },
                Lazy { Router() }, Lazy { store }, AppDispatchers(), Lazy { AnalyticsTracker() },
                Lazy { StringResources(context) },
            )
        }
        activity.setContentView(FrameLayout(activity).apply { addView(view) })

        // Nothing received yet: the empty value beside the type's icon
        idleUntil { view.controller.selectedState != null }
        assertEquals(IndicatorType.FUEL_REMAINING, view.controller.selectedState)
        assertEquals("—", view.binding.txtIndicatorValue.text.toString())

        idleUntil { bytes.subscriptionCount.value > 0 }
        runBlocking { bytes.emit(adapterFrame(0x621, 0, 0, 0, 0x2A, 0, 0, 0)) }
        idleUntil { view.binding.txtIndicatorValue.text.toString() != "—" }
        assertEquals("42 L", view.binding.txtIndicatorValue.text.toString())
    }
}
