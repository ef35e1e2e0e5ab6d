/*
 * Returns the ids of the user's ACTIVE purchases. A missing user gives ReasonedFailure with
 * STORE_NOT_AUTH, and a use-case error gives ReasonedFailure with OTHER. With zero active
 * purchases it returns the EmptyFailure singleton, otherwise an ItemsFailure holding a new
 * ArrayList of ids.
 */
package app.payment2

import app.payment.CanTraceRunningState
import app.payment.EmptyFailure
import app.payment.FailureReason
import app.payment.ItemsFailure
import app.payment.ReasonedFailure
import billing.model.PurchaseStatus

/**
 * Refreshes the user's purchases and returns the ids of the active ones.
 */
internal suspend fun InAppPaymentsRepository.loadPurchases(refresh: Boolean): CanTraceRunningState {
    logInfo("loadPurchases")

    userDataProvider.readUserData() ?: run {
        logInfo("loadPurchases: user not logged in")
        return ReasonedFailure(IllegalStateException("User not logged in"), FailureReason.STORE_NOT_AUTH)
    }

    // The caller's refresh flag goes straight to the use case.
    return getPurchasesUseCase.get().invoke(refresh).fold(
        onSuccess = { catalog ->
            val activeProductKeys = catalog.purchases
                .filter { it.status == PurchaseStatus.ACTIVE }
                .map { it.id }

            if (activeProductKeys.isEmpty()) {
                logInfo("loadPurchases: no purchases")
                // For example, three purchases that are all non-active yield EmptyFailure, never
                // an empty ItemsFailure.
                EmptyFailure.INSTANCE
            } else {
                logInfo("loadPurchases: ${activeProductKeys.size} purchase(s)")
                ItemsFailure(ArrayList(activeProductKeys))
            }
        },
        onFailure = { throwable ->
            logError(message = "loadPurchases failed", throwable = throwable)
            ReasonedFailure(throwable, FailureReason.OTHER)
        }
    )
}
