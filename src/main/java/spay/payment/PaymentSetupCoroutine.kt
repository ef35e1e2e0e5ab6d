/*
 * Runs one of two payment-setup jobs for a PaymentSetupHolder, chosen by variant. Variant 0 builds
 * a CheckState from the session ID and the merchant's login, order ID and authorization, then
 * hands it to the cards loader on Dispatchers.IO. Any other variant wraps the repository's session
 * data in a PaymentRequest and passes it to the state holder, also on Dispatchers.IO.
 */
package spay.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

class PaymentSetupCoroutine(
    private val paymentViewModel: PaymentSetupHolder,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    // Variant 0 loads the cards (with BNPL plan and bonuses when enabled), any other variant refreshes the state.
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Under a PayWithBinding strategy, variant 0 does nothing: no request is built or
                // sent.
                if (paymentViewModel.stateRepository.payStrategy.value !is PayStrategy.PayWithBinding) {
                    val merchantData = paymentViewModel.getMerchantData()
                    val sessionIdFlow = paymentViewModel.sessionIdFlow
                    val sessionId = sessionIdFlow.value.sessionId
                    val merchantLogin = merchantData.merchantLogin
                    val orderId = merchantData.orderId
                    val body = ListOfCardsRequestBody(sessionId, merchantLogin, false, orderId)
                    val bnplBody = PaymentBnplPlanRequestBody(
                        sessionIdFlow.value.sessionId,
                        merchantData.merchantLogin,
                        merchantData.orderId
                    )
                    val settings = paymentViewModel.settings
                    // BNPL is checked with Source.BY_SYSTEM, while bonuses need BonusMode.ONE_OF.
                    // When either check fails, a null goes in that slot of CheckState and that
                    // request is left out.
                    val bnplRequest = if (FeatureToggles.isEnabled(settings, FeatureFlag.BNPL, Source.BY_SYSTEM)) bnplBody else null
                    val bonusesBody = SpasiboBonusesRequestBody(sessionIdFlow.value.sessionId)
                    val bonusesRequest = if (FeatureToggles.isBonusModeEnabled(settings, BonusMode.ONE_OF)) bonusesBody else null
                    // The session ID is read again from sessionIdFlow.value for each body, not
                    // once.
                    val request = CheckState(body, bnplRequest, bonusesRequest, merchantData.authorization)
                    paymentViewModel.cardsLoader.load(request, Dispatchers.IO)
                }
            }
            else -> {
                val stateHolder = paymentViewModel.stateHolder
                val request = PaymentRequest(paymentViewModel.stateRepository.getSessionData())
                stateHolder.updateState(request, Dispatchers.IO)
            }
        }
    }
}
