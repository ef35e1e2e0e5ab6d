package ru.evtatia.sdk.kassa.payments.paymentMethodInfo

import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import ru.evtatia.sdk.kassa.payments.api.PaymentApi
import ru.evtatia.sdk.kassa.payments.api.TokenizeRequest
import ru.evtatia.sdk.kassa.payments.api.model.paymentmethod.PaymentMethodResponse
import ru.evtatia.sdk.kassa.payments.model.ApiResult
import ru.evtatia.sdk.kassa.payments.model.UnbindCardResult

class ApiUnbindCardHandlerTest {

    private class RecordingApi(private val answer: Result<Unit>) : PaymentApi {
        val asked = mutableListOf<String>()
        override suspend fun unbindCard(paymentMethodId: String): Result<Unit> {
            asked += paymentMethodId
            return answer
        }

        override suspend fun tokenize(request: TokenizeRequest): Result<String> = error("not asked")

        override suspend fun loadPaymentMethod(paymentMethodId: String): Result<PaymentMethodResponse> =
            error("not asked")
    }

    @Test
    fun aCardTheServerUnboundIsReportedAsUnbound() = runBlocking {
        val api = RecordingApi(Result.success(Unit))
        val result = ApiUnbindCardHandler(api).unbind("pm_1")
        assertEquals(ApiResult.Success(UnbindCardResult), result)
        assertEquals(listOf("pm_1"), api.asked)
    }

    @Test
    fun theServersFailureReachesTheScreenUnchanged() = runBlocking {
        val failure = IOException("offline")
        val result = ApiUnbindCardHandler(RecordingApi(Result.failure(failure))).unbind("pm_1")
        assertSame(failure, (result as ApiResult.Fail).error)
    }
}
