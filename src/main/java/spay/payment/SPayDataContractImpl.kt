package spay.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.UserInfo

/**
 * The SDK's data contract. Declared in no first-commit file; written from the members built files read
 * (PaymentToolAvailabilityCheck.kt:33): the order screen's data as it stands (the shrunk read-only state
 * flow Y9.g0_2 whose field a is the mutable one, Y9.A0_2, read through its value); and the session's
 * payer, which SpayViewModel maps to its seamless login (SpayViewModel.kt:15-16, read through asStateFlow).
 */
class SPayDataContractImpl(val orderScreenData: StateFlow<OrderScreenDataResponse?>) : SPayDataContract {
    val sessionFlow = MutableStateFlow<UserInfo?>(null)

    override val viewStateFlow = MutableStateFlow(ViewEffect())
}
