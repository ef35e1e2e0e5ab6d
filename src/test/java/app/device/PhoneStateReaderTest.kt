package app.device

import android.content.Context
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The reader keeps a service state for a second; an older one is asked for again. Each query ends its listener thread. */
@RunWith(AndroidJUnit4::class)
class PhoneStateReaderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = context.getSystemService(TelephonyManager::class.java)
    private val reader = PhoneStateReader(context, manager)

    @Test
    fun aStateOfTheLastSecondIsServedAndAnOlderOneIsNot() {
        // With no SIM nothing answers a new query, so only the kept state can come back.
        shadowOf(manager).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        val state = ServiceState()

        reader.serviceState = state
        reader.stateTimestamp = System.currentTimeMillis()
        assertSame(state, reader.fetchServiceState())

        reader.stateTimestamp = System.currentTimeMillis() - 5_000
        assertNull(reader.fetchServiceState())
    }

    @Test
    fun eachQueryWithASimEndsTheListenerThreadItStarted() {
        shadowOf(manager).setSimState(TelephonyManager.SIM_STATE_READY)

        reader.fetchServiceState()
        val first = reader.listenerThread
        reader.serviceState = null
        reader.fetchServiceState()
        val second = reader.listenerThread

        assertNotSame(first, second)
        first.join(5_000)
        second.join(5_000)
        assertFalse(first.isAlive)
        assertFalse(second.isAlive)
    }
}
