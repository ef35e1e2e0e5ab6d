package spay.payment

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody
import stubs.spay.SPayGatewayStandIn

/**
 * What the bonuses check tells its collector. Under Robolectric: the coroutine runtime looks up
 * android.os.Build, which only the sandbox serves.
 */
@RunWith(AndroidJUnit4::class)
class SpasiboBonusesLoaderTest {

    private val gateway = SPayGatewayStandIn()

    @After
    fun stop() = gateway.close()

    @Test
    fun aReachableGatewayGivesNoConnectionError() = runBlocking {
        val controller = SPayFlowController(SPayDataSourceImpl(SPayRepositoryImpl.create(gateway.url)))
        val params = SpasiboBonusesParams("key", SpasiboBonusesRequestBody("session-1"))
        val events = SpasiboBonusesFlow(controller, params, Dispatchers.IO, null).events().toList()
        assertFalse(events.toString(), events.any { it is ErrorType })
        // The gateway offers no bonuses for the order: that is the one result.
        assertEquals(NoSpasiboBonuses, events.last())
        assertFalse(controller.spasiboBonusesEnabled)
    }
}
