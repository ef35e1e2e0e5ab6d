package ru.evtatia.sdk.kassa.payments.paymentMethodInfo

import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.evtatia.sdk.kassa.payments.api.HttpPaymentApi
import ru.evtatia.sdk.kassa.payments.api.PaymentDeclinedException
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.model.ApiResult
import ru.evtatia.sdk.kassa.payments.model.BankCardDetails
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption
import ru.evtatia.sdk.kassa.payments.model.PaymentAmount
import ru.evtatia.sdk.kassa.payments.model.PaymentCardType
import ru.evtatia.sdk.kassa.payments.model.PaymentParams
import ru.evtatia.sdk.kassa.payments.model.RedirectConfirmation
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeApiImpl
import ru.evtatia.sdk.kassa.payments.threeDS.WebViewActivity
import stubs.kassa.PaymentServerStandIn

class ApiPaymentMethodInfoLoaderTest {

    private val server = PaymentServerStandIn()
    private val api = HttpPaymentApi(server.url, "shop-key")

    @After
    fun stop() = server.close()

    @Test
    fun aCardSavedAtTokenizationIsDescribedForTheRepeatPayment() = runBlocking {
        server.acceptPayments()
        val amount = Amount(BigDecimal("10.00"), Currency.getInstance("RUB"))
        val tokenized = TokenizeApiImpl(api).tokenizeCard(
            amount,
            BankCardPaymentOption(0, amount),
            PaymentParams(BankCardDetails("4111111111111111", "2031", "07", "123"), RedirectConfirmation(WebViewActivity.DEFAULT_REDIRECT_URL)),
            true,
            false,
            PaymentAmount(amount),
        )
        assertTrue(tokenized is ApiResult.Success)
        val id = server.savedMethods.keys.single()

        val info = (ApiPaymentMethodInfoLoader(api).loadPaymentInfo(id) as ApiResult.Success).value

        assertEquals(id, info.id)
        assertEquals(PaymentMethodType.BANK_CARD, info.type)
        assertTrue(info.cscRequired)
        val card = info.card!!
        assertEquals("411111", card.first6)
        assertEquals("1111", card.last4)
        assertEquals("07", card.expiryMonth)
        assertEquals(PaymentCardType.VISA, card.paymentCardType)
    }

    @Test
    fun anUnknownMethodIsAFailureWithTheServersReason() = runBlocking {
        val result = ApiPaymentMethodInfoLoader(api).loadPaymentInfo("pm_missing")
        assertEquals("not_found", ((result as ApiResult.Fail).error as PaymentDeclinedException).code)
    }
}
