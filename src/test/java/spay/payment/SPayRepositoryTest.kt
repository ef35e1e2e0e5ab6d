package spay.payment

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.SessionIdRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.SessionIdResponseBody
import stubs.spay.SPayGatewayStandIn

/**
 * How the gateway's answers reach the screens: data, the gateway's refusal, or a lost connection.
 * Under Robolectric: the coroutine runtime looks up android.os.Build, which only the sandbox serves.
 */
@RunWith(AndroidJUnit4::class)
class SPayRepositoryTest {

    private val gateway = SPayGatewayStandIn()
    private val repository = SPayRepositoryImpl.create(gateway.url)

    @After
    fun stop() = gateway.close()

    private fun session(code: String) = runBlocking {
        repository.createSessionId(SessionIdRequestParams("key", SessionIdRequestBody(code, "shop", null)))
    }

    @Test
    fun aLoginCodeOpensTheSessionOfItsOrder() {
        val code = gateway.login(SPayGatewayStandIn.Order("order-1", "Shop", 500))
        val session = session(code) as ContentResponse.Success<SessionIdResponseBody>
        assertEquals("order-1", session.data.orderId)
        // A code opens one session only.
        assertEquals(
            ContentResponse.Failure(ErrorEntity.ApiError("401", "The login code is not valid")),
            session(code),
        )
    }

    @Test
    fun aRefusedPaymentIsTheGatewaysErrorWithItsReason() = runBlocking {
        gateway.addCard(SPayGatewayStandIn.Card("**** 1111", "Card"))
        session(gateway.login(SPayGatewayStandIn.Order("order-2", "Shop", 500)))
        val paid = repository.createPaymentOrder(PaymentOrderRequestBody("r1", "shop", "order-2", "**** 1111"))
        assertEquals(
            ContentResponse.Failure(ErrorEntity.ApiError("402", "The bank declined the payment: the order is not paid")),
            paid,
        )
    }

    @Test
    fun aCallWhoseScreenClosesIsCancelledNotAFailure() = runBlocking {
        val code = gateway.login(SPayGatewayStandIn.Order("order-3", "Shop", 500))
        var outcome: ContentResponse<SessionIdResponseBody>? = null
        val screen = launch(start = CoroutineStart.UNDISPATCHED) {
            outcome = repository.createSessionId(SessionIdRequestParams("key", SessionIdRequestBody(code, "shop", null)))
        }
        // The screen closes while the request waits for the gateway.
        screen.cancel()
        screen.join()
        assertNull(outcome)
    }

    @Test
    fun aGatewayThatCannotBeReachedIsNoInternet() = runBlocking {
        val unreachable = SPayRepositoryImpl.create("http://127.0.0.1:9/")
        val cards = unreachable.getListOfCards(
            GetListOfCardsUseCaseRequestParams("key", ListOfCardsRequestBody("s", "shop", false, null))
        )
        assertEquals(ContentResponse.Failure(ErrorEntity.NoInternet), cards)
    }
}
