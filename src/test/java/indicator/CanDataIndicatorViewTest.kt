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
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.androidx.ActivityScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
                Lazy { StringResources(context) }, Lazy { error("no box slot") }, Lazy { error("no box slot") },
                Lazy { error("no box slot") },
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
        fun slot() = CanDataIndicatorView(activity, null).apply {
            tag = "driving_indicator_2"
            controller = IndicatorController(
                Lazy { provider }, Lazy { error("the slot is set: no ability is asked") },
                Lazy { InstalledAppsRepository(Lazy { context }, Lazy { AppDispatchers() }) },
                Lazy { cicerone.router }, Lazy { store }, AppDispatchers(), Lazy { AnalyticsTracker() },
                Lazy { StringResources(context) }, Lazy { error("no box slot") }, Lazy { error("no box slot") },
                Lazy { error("no box slot") },
            )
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

    private val commandsSeen = mutableListOf<Command>()
}
