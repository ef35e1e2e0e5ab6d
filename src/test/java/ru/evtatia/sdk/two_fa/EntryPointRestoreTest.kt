package ru.evtatia.sdk.two_fa

import android.os.Bundle
import android.os.Looper
import java.time.Duration
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.testing.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.march.RuntimeStore
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import stubs.evtatia.AuthCenterStandIn

/**
 * The entry step's failure outlives its host (EntryPointViewModelFactory keeps it in the saved
 * state): an activity made again from the saved state, with no view model left, shows the error
 * at once and does not ask the auth center again until the user retries.
 */
@RunWith(AndroidJUnit4::class)
class EntryPointRestoreTest {

    private val server = AuthCenterStandIn()

    @After
    fun close() {
        runCatching { server.close() }
    }

    private fun EntryPointActivity.entryState() = ViewModelProvider(this)[RuntimeStore::class.java].state.value

    @Test
    fun theEntryStepsErrorIsRestoredWithTheSavedState() {
        val intent = EvtaTiaTwoFa.confirm(
            ApplicationProvider.getApplicationContext(),
            Config(processId = "no-such-process", apiHost = server.baseUrl, token = "user-token"),
        )
        val first = Robolectric.buildActivity(EntryPointActivity::class.java, intent).setup()
        idleUntil { first.get().entryState() is EntryPoint.State.InitialError }
        assertTrue(first.get().entryState() is EntryPoint.State.InitialError)
        val saved = Bundle()
        first.saveInstanceState(saved).pause().stop().destroy()
        val asked = server.requests.count { "no-such-process" in it }

        val again = Robolectric.buildActivity(EntryPointActivity::class.java, intent).setup(saved)
        assertTrue(again.get().entryState() is EntryPoint.State.InitialError)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(asked, server.requests.count { "no-such-process" in it })
        again.pause().stop().destroy()
    }
}
