package app.payment2

import app.payment.ClearAction
import app.payment.ClearResult
import app.payment.ConfirmationCancelled
import app.payment.ConfirmationSucceeded
import app.payment.Done
import app.payment.PayloadResult
import app.payment.PayloadWrapper
import app.payment.PendingCheckAction
import app.payment.Result
import app.payment.StateValue
import app.payment.ValueResult
import app.payment.ValueState
import kotlinx.coroutines.withContext

/**
 * Maps an incoming result to the next step, then passes that step to handleStep so it can launch a
 * screen or show a UI effect.
 */
suspend fun PaymentsHost.processAction(action: Result) {
    val result = when (action) {
        ClearResult -> {
            val session = purchaseOrchestrator.get()
            // Clears only when no operation holds the lock (one that does ends the session
            // itself); the lock is taken for the clearing and released after it.
            if (session.operationLock.tryLock()) {
                try {
                    session.clearState()
                } finally {
                    // Unlocking in finally keeps a throwing clearState from leaving the lock held.
                    session.operationLock.unlock()
                }
            }
            Done
        }
        is PayloadResult -> {
            val session = purchaseOrchestrator.get()
            // Payload processing is moved onto the session's IO dispatcher because this is called
            // from the host's scope, which runs on main.
            withContext(session.dispatchers.get().io) {
                session.paymentFlow(action.data)
            }
        }
        ConfirmationSucceeded -> purchaseOrchestrator.get().processAction(PendingCheckAction)
        ConfirmationCancelled -> purchaseOrchestrator.get().processAction(ClearAction)
        is ValueResult -> {
            // A confirmation error without details becomes ValueState with no error, which
            // handleStep shows as code 6844.
            action.data?.let { purchaseOrchestrator.get().processAction(PayloadWrapper(it)) }
                ?: StateValue(ValueState(null))
        }
        // Every Result the checkout callbacks send is handled above.
        else -> Done
    }

    // Done, from ClearResult, also passes through here and produces no effect.
    handleStep(result)
}
