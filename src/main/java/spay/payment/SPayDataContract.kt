package spay.payment

import spay.sdk.domain.model.response.OrderScreenDataResponse

/**
 * The bank-pay SDK's data contract: the payment sheet's data that its view models and screens are
 * handed (ViewModelState implements it). Written are the type the built SPayAnalytics keeps and
 * [updateScreenData], which ViewModelState overrides (ViewModelState.kt:116); a contract that keeps
 * no screen data (SPayDataContractImpl reads it from a flow it is given) ignores it.
 */
interface SPayDataContract {
    /** What the sheet's screens show of it, as PayBindingErrorViewModel.kt:21 reads it (the session's local id). */
    val viewStateFlow: kotlinx.coroutines.flow.MutableStateFlow<ViewEffect>

    fun updateScreenData(response: OrderScreenDataResponse?) {}
}
