package app.addpurchase

import app.network.ApiException
import billing.model.ClaimPurchaseParams
import billing.model.Store
import kotlinx.coroutines.flow.update
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger

private const val TAG = "AddPurchaseViewModel"

/**
 * Claims a purchase for the given store and order ID. On success shows the
 * server message (if it is not blank), refreshes the user's purchases and
 * navigates back; on failure sets the error message, clears the loading state
 * and shows the error as a one-shot [ShowToast] event.
 */
internal suspend fun AddPurchaseViewModel.claimPurchase(store: Store, orderId: String) {
    // The old error is cleared before the request, so a stale message is not shown while loading.
    _state.update { it.copy(isLoading = true, errorMessage = null) }

    purchaseClaimer(ClaimPurchaseParams(store, orderId))
        .onSuccess {
            // A blank server message produces no toast.
            val message = it.message.takeIf { msg -> msg.isNotBlank() }
            if (message != null) {
                _events.trySend(ShowToast(message))
            }
            Logger.d(TAG, "Purchase claimed successfully")
            // Refresh failures are only logged, so navigating back always follows.
            refreshUser()
            router.get().exit()
        }
        .onFailure { error ->
            Logger.e(TAG, "Failed to claim purchase", error)
            // Uses the server's message when present, otherwise the generic localized error
            // string.
            val errorMessage = when (error) {
                is ApiException -> error.response.errorMessage
                    ?: resourceProvider.get().formatString(R.string.feature_profile_ui_add_purchase_error)
                else -> resourceProvider.get().formatString(R.string.feature_profile_ui_add_purchase_error)
            }
            // isLoading is reset only on failure; on success the screen is left instead.
            _state.update {
                it.copy(
                    isLoading = false,
                    errorMessage = errorMessage
                )
            }
            _events.trySend(ShowToast(errorMessage))
        }
}
