/*
 * Returns a payment session to its initial state. It disables BNPL as a user choice, resets the
 * payment state and bus, and then clears the session, token, cache and machine values held in
 * statics and companions.
 */
package spay.payment

import spay.sdk.SdkInit
import spay.sdk.domain.model.PayStrategy
import spay.sdk.view.BnplButtonCompositeView

class PaymentSessionReset(
    private val paymentState: SPayDataContract,
    private val bus: PaymentSource,
    private val strategyRegistry: SettingsHolder,
    private val tracker: SessionTracker,
    private val otpFlow: SetCookieHandler,
    private val sdkHolder: AppTokenChecker,
    paymentMachine: PaymentMachine,
    sPayRepository: SPayRepository,
) {

    suspend fun resetPaymentState(clearReturningFlagMem: Boolean, bindingRequestExecuted: Boolean) {
        strategyRegistry.handlers[FeatureFlag.BNPL]?.dispatch(IsEnabledByUser(false))
        paymentState.setState(5)
        bus.update(WrappedResult(InitialState, null, false))
        strategyRegistry.handlers[FeatureFlag.BNPL]?.dispatch(IsEnabledByUser(false))
        tracker.track(4)
        // The cache is cleared while holding the SpayConverter.streamConverter lock, so code
        // synchronized on that object never sees it half-cleared.
        synchronized(SpayConverter.streamConverter) {
            SdkInit.cache.clear()
        }
        SpayConverter.cacheConfig = null
        SpayConverter.logger = null
        SdkInit.session = null
        paymentState.pendingStep = 0
        paymentState.isLoadingMutable.value = true
        BnplButtonCompositeView.isConfigured = false
        // The pay strategy goes back to BasePay only when clearReturningFlagMem is true; otherwise
        // the earlier strategy survives the reset.
        if (clearReturningFlagMem) {
            paymentState.payStrategyFlow.value = PayStrategy.BasePay
        }
        CallUtils.shouldRefresh = true
        CallUtils.shouldReload = true
        otpFlow.pendingCookie = null
        otpFlow.cookieHeader = ""
        // The cookie fields above are always cleared, but the whole OTP flow is reset only when no
        // binding request has run.
        if (!bindingRequestExecuted) otpFlow.reset()
        AppTokenChecker.cachedToken = null
        PaymentMachine.current = null
        PaymentMachine.isActive = false
    }
}
