package spay.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The payment source: its state in [mutableHolder], read through [holder] (LoadCardsCoroutine reads the
 * tool there and writes the chosen one back).
 */
class PaymentSourceImpl(
    @JvmField val mutableHolder: MutableStateFlow<ResponseWrapper>,
) : PaymentSource {
    @JvmField
    val holder: StateFlow<ResponseWrapper> = mutableHolder.asStateFlow()
}
