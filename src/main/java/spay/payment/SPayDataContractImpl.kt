package spay.payment

import kotlinx.coroutines.flow.StateFlow
import spay.sdk.domain.model.response.OrderScreenDataResponse

/**
 * The SDK's data contract. Declared in no first-commit file; written from the member a built file reads
 * (PaymentToolAvailabilityCheck.kt:33): the order screen's data as it stands (the shrunk read-only state
 * flow Y9.g0_2 whose field a is the mutable one, Y9.A0_2, read through its value).
 */
class SPayDataContractImpl(val orderScreenData: StateFlow<OrderScreenDataResponse?>) : SPayDataContract
