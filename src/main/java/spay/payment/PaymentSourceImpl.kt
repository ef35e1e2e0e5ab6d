package spay.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The payment source: its state in [mutableHolder], read through [holder] (LoadCardsCoroutine reads the
 * tool there and writes the chosen one back) and, under the name the payment sheet's view models read
 * (SPayViewModel3.kt:14, SPayBnplViewModel.kt:15), [stateFlow]: one state flow under two names.
 */
class PaymentSourceImpl(
    @JvmField val mutableHolder: MutableStateFlow<ResponseWrapper>,
) : PaymentSource {
    @JvmField
    val holder: StateFlow<ResponseWrapper> = mutableHolder.asStateFlow()

    val stateFlow: StateFlow<ResponseWrapper> get() = holder

    /** The same state under the name PayBindingErrorViewModel.kt:26 reads ([PaymentSource.getStorageState]). */
    override fun getStorageState(): StateFlow<ResponseWrapper> = holder
}
