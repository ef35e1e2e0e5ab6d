package app.events

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.canbus.diagnostics.DataSource
import app.settings.PagesConfig
import app.settings4.IpAddressPreference
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The box's settings store as the screen builds it: the address the user types is shown and
 * stored where the box's client reads it, a stored address comes back on the next start, and the
 * screen steps stay within what the box reported.
 */
@RunWith(AndroidJUnit4::class)
class EvveRioSettingsStoreTest {
    private val stores = mutableListOf<Store<Action, EvveRioSettingsScreenState, Nothing>>()
    private val fragment = injectFromAppGraph(EvveRioSettingsFragment())
    private val deps = fragment.storeFactory

    private fun newStore(): Store<Action, EvveRioSettingsScreenState, Nothing> {
        return deps.storeFactory.create(
            initialState = EvveRioSettingsScreenState(),
            executorFactory = { deps.createExecutor(NavigationCallback(fragment, 1), {}) },
            bootstrapper = deps.createBootstrapper(),
            reducer = EvveRioSettingsReducer(),
        ).also { stores += it }
    }

    private fun storedAddress(): String = runBlocking { IpAddressPreference.getValueSuspend(PagesConfig(ApplicationProvider.getApplicationContext())) }

    /** Runs main-thread work until [done] holds; the write itself runs on the IO dispatcher. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @After fun stop() {
        stores.forEach { it.dispose() }
        deps.telemetry.scope.cancel()
    }

    @Test fun typedAddressIsShownAndStoredForTheBoxClient() {
        val store = newStore()
        shadowOf(Looper.getMainLooper()).idle()
        store.accept(OnIpAddressChanged("127.0.0.1:8080"))
        idleUntil { storedAddress() == "127.0.0.1:8080" }
        assertEquals("127.0.0.1:8080", store.state.ipAddress)
        assertEquals("127.0.0.1:8080", storedAddress())

        // The next screen opens with what was stored.
        val reopened = newStore()
        idleUntil { reopened.state.ipAddress.isNotEmpty() }
        assertEquals("127.0.0.1:8080", reopened.state.ipAddress)
    }

    @Test fun screenStepStaysWithinTheReportedScreens() {
        val store = newStore()
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing reported yet: the screen cannot go below the first one.
        store.accept(OnScreenStep(DataSource.entries.first(), -1))
        assertEquals(0, store.state.sources.getValue(DataSource.entries.first()).draftScreenIndex)
        store.accept(OnConfigStep(DataSource.entries.first(), 2))
        assertEquals(2, store.state.sources.getValue(DataSource.entries.first()).draftConfigIndex)
    }
}
