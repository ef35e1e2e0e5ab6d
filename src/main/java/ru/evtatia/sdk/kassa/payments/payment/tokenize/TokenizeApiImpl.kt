package ru.evtatia.sdk.kassa.payments.payment.tokenize

import ru.evtatia.sdk.kassa.payments.api.PaymentApi
import ru.evtatia.sdk.kassa.payments.api.TokenizeRequest
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.model.ApiResult
import ru.evtatia.sdk.kassa.payments.model.PaymentAmount
import ru.evtatia.sdk.kassa.payments.model.PaymentIdCscConfirmation
import ru.evtatia.sdk.kassa.payments.model.PaymentOption
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionDetails
import ru.evtatia.sdk.kassa.payments.model.PaymentParams
import ru.evtatia.sdk.kassa.payments.model.RedirectConfirmation
import ru.evtatia.sdk.kassa.payments.threeDS.WebViewActivity

/**
 * [TokenizeApi] over the payment server: each way of paying becomes one tokenize call, and the
 * answer (a token, or why the server refused) comes back as an [ApiResult] for the screen to show.
 */
internal class TokenizeApiImpl(private val api: PaymentApi) : TokenizeApi {

    /** A new card: its data travels once, to the server, and is saved only if the user said so. */
    override suspend fun tokenizeCard(
        amount: Amount,
        paymentOption: PaymentOption,
        paymentParams: PaymentParams,
        savePaymentMethod: Boolean,
        savePaymentInstrument: Boolean,
        paymentAmount: PaymentAmount,
    ): ApiResult<String> = tokenize(
        TokenizeRequest(
            amount = amount,
            paymentMethodType = paymentOption.paymentMethodType,
            details = paymentParams.details,
            paymentMethodId = null,
            csc = null,
            savePaymentMethod = savePaymentMethod && paymentOption.savePaymentMethodAllowed,
            savePaymentInstrument = savePaymentInstrument,
            confirmation = paymentParams.confirmation,
        )
    )

    /**
     * The wallet, after its login: [paymentOptionDetails] carry the login's token, and a wallet
     * card chosen in it goes as [paymentMethodId].
     */
    override suspend fun tokenizeWallet(
        paymentOption: PaymentOption,
        paymentOptionDetails: PaymentOptionDetails,
        amount: Amount,
        savePaymentMethod: Boolean,
        paymentMethodId: String?,
        paymentAmount: PaymentAmount,
    ): ApiResult<String> = tokenize(
        TokenizeRequest(
            amount = amount,
            paymentMethodType = paymentOption.paymentMethodType,
            details = paymentOptionDetails,
            paymentMethodId = paymentMethodId,
            csc = null,
            savePaymentMethod = savePaymentMethod && paymentOption.savePaymentMethodAllowed,
            savePaymentInstrument = false,
            // The wallet's own page may ask to confirm; it returns to the app's address like a bank's.
            confirmation = RedirectConfirmation(WebViewActivity.DEFAULT_REDIRECT_URL),
        )
    )

    /** A saved method paid by its id, with the CSC the server asked for again. */
    override suspend fun tokenizeCscConfirmation(
        amount: Amount,
        confirmation: PaymentIdCscConfirmation,
        savePaymentMethod: Boolean,
        paymentAmount: PaymentAmount,
        paymentMethodId: String,
        csc: String?,
    ): ApiResult<String> = tokenize(
        TokenizeRequest(
            amount = amount,
            paymentMethodType = confirmation.paymentMethodType,
            details = null,
            paymentMethodId = paymentMethodId,
            csc = csc,
            savePaymentMethod = savePaymentMethod,
            savePaymentInstrument = false,
            confirmation = confirmation.confirmation,
        )
    )

    private suspend fun tokenize(request: TokenizeRequest): ApiResult<String> =
        api.tokenize(request).fold(
            onSuccess = { ApiResult.Success(it) },
            onFailure = { ApiResult.Fail(it) },
        )
}
