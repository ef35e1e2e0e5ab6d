package app.events

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.canbus.diagnostics.DataSource
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.evverio.EvveRioBoxServer

/**
 * The box's settings screen as the user works it: the address typed into its field brings the
 * box's position in, the plus sign steps the draft, and apply switches the stand-in box's screen.
 */
@RunWith(AndroidJUnit4::class)
class EvveRioSettingsScreenTest {

    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    private val box = EvveRioBoxServer()
    private lateinit var dependencies: EvveRioSettingsDependencies
    private lateinit var store: Store<Action, EvveRioSettingsScreenState, Nothing>

    @After
    fun stop() {
        store.dispose()
        dependencies.telemetry.scope.cancel()
        box.close()
    }

    /** Main-looper work (the store, the preference listener) runs while the box answers on its own thread. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("not reached: ${store.state}, box got ${box.commands}")
            compose.waitForIdle()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        compose.waitForIdle()
    }

    @Test
    fun typedAddressShowsTheBoxAndApplySwitchesItsScreen() {
        box.block(1).apply { config = 2; screensCount = 4 }
        dependencies = injectFromAppGraph(EvveRioSettingsFragment(), compose.activity).storeFactory
        store = dependencies.storeFactory.create(
            initialState = EvveRioSettingsScreenState(),
            executorFactory = { dependencies.createExecutor({}, {}) },
            bootstrapper = SimpleBootstrapper(Unit),
            reducer = EvveRioSettingsReducer(),
        )
        compose.setContent {
            EvveRioSettingsScreen(state = store.stateFlow.collectAsState().value, onIntent = store::accept)
        }

        // Typed once the box's client has read the stored address and listens for changes.
        waitFor { dependencies.telemetry.state.replayCache.isNotEmpty() }
        compose.onNodeWithTag(IP_FIELD_TAG).performTextInput(box.address)
        waitFor { store.state.sources.getValue(DataSource.ECU).isActive }
        compose.onNodeWithTag("ECU_config_value").assertTextEquals("2")

        compose.onNodeWithTag("ECU_screen_plus").performClick()
        compose.onNodeWithTag("ECU_screen_plus").performClick()
        compose.onNodeWithTag("ECU_screen_apply").performClick()
        waitFor { store.state.sources.getValue(DataSource.ECU).switchState == EvveRioSwitchState.Confirmed }

        assertEquals(listOf("screenselect 2"), box.commands)
        compose.onNodeWithTag("ECU_screen_value").assertTextEquals("2")
    }
}
