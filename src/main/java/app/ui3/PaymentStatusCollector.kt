package app.ui3

import androidx.compose.runtime.MutableState
import app.di.Provider
import app.payment.ApiResult
import app.payment.Pending
import app.payment.TokenOutcome
import app.payment.TokenRedirect
import app.payment.WallpaperOption
import app.payment2.PaymentsHost

class PaymentStatusCollector(

    private val enabled: Boolean,

    private val connector: Provider<PaymentsHost>,
    private val stateFlow: MutableState<PaymentState>,
) {
    suspend fun collect() {

        // When disabled, this returns before the provider is resolved, so stateFlow keeps whatever
        // value it already had.
        if (!enabled) return

        val paymentsHost = connector.get()
        // The when must cover every outcome; only TokenRedirect supplies a redirect URL, taken
        // from its token.
        stateFlow.value = when (val outcome = paymentsHost.reportOutcome(source = WallpaperOption.EVVERIO_INTEGRATION)) {
            Pending -> IdleState
            ApiResult -> LockedState(operationInProgress = true, redirectUrl = null)
            is TokenRedirect -> LockedState(operationInProgress = false, redirectUrl = outcome.token)
            is TokenOutcome -> LockedState(operationInProgress = false, redirectUrl = null)
        }
    }
}
