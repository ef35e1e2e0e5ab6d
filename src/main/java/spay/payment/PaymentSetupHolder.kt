package spay.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.response.SessionIdResponseBody

/**
 * The order screen's view model as PaymentSetupCoroutine.kt uses it (its first-commit type name,
 * PaymentViewModel, is a decompiler label: this project's PaymentViewModel has none of these
 * members). Declared in no first-commit file: only the members that file calls.
 */
interface PaymentSetupHolder {
    val stateRepository: PaymentStateRepository
    val sessionIdFlow: StateFlow<SessionIdResponseBody>
    val settings: SettingsHolder
    val cardsLoader: CardsLoader
    val stateHolder: StateUpdater

    fun getMerchantData(): MerchantData

    /** Loads the cards with the requests of [request] on [context] (PaymentSetupCoroutine.kt:44). */
    interface CardsLoader {
        suspend fun load(request: CheckState, context: CoroutineDispatcher)
    }

    /** Refreshes the state with [request] on [context] (PaymentSetupCoroutine.kt:51). */
    interface StateUpdater {
        suspend fun updateState(request: PaymentRequest, context: CoroutineDispatcher)
    }
}
