package app.ui3

import androidx.compose.runtime.MutableState
import di.Provider
import app.payment.ApiResult
import app.payment.FileWriter2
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
        // from its token. Outcome is a Java interface, so the compiler cannot see these four as
        // all of them: TokenOutcome (a failed check) is the else branch.
        stateFlow.value = when (val outcome = paymentsHost.reportOutcome(request = WallpaperOption.EVVERIO_INTEGRATION)) {
            FileWriter2 -> IdleState
            ApiResult -> LockedState(operationInProgress = true, redirectUrl = null)
            is TokenRedirect -> LockedState(operationInProgress = false, redirectUrl = outcome.token)
            else -> LockedState(operationInProgress = false, redirectUrl = null)
        }
    }
}
