package app.payment2

import app.payment.ClearResult
import app.payment.ConfirmAction
import app.payment.ConfirmResult
import app.payment.Done
import app.payment.InvalidState
import app.payment.OffsetResult
import app.payment.PayloadResult
import app.payment.PayloadWrapper
import app.payment.Result
import app.payment.RetryAction
import app.payment.RetryResult
import app.payment.StateValue
import kotlinx.coroutines.withContext

/**
 * Maps an incoming result to the next step, then passes that step to handleStep so it can launch a
 * screen or show a UI effect.
 */
suspend fun PaymentsHost.processAction(action: Result) {
    val result = when (action) {
        ClearResult -> {
            val session = purchaseOrchestrator.get()
            // Only clears when an operation is in progress, then releases its lock.
            if (session.operationLock.isLocked) {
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
                session.processPayload(action.data)
            }
        }
        ConfirmResult -> purchaseOrchestrator.get().processAction(ConfirmAction)
        RetryResult -> purchaseOrchestrator.get().processAction(RetryAction)
        is OffsetResult -> {
            // A missing offset payload becomes InvalidState with no error, which handleStep shows
            // as code 6844.
            action.data?.let { purchaseOrchestrator.get().processAction(PayloadWrapper(it)) }
                ?: StateValue(InvalidState(null))
        }
    }

    // Done, from ClearResult, also passes through here and produces no effect.
    handleStep(result)
}
