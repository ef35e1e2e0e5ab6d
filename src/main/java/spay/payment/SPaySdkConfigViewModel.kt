/*
 * Holds the logout final title read from the SDK config and starts effect coroutines for two
 * button styles. The title is read once in init into a private MutableStateFlow, which is exposed
 * read-only as configState.
 */
package spay.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SPaySdkConfigViewModel(
    paymentSessionReset: PaymentMachine,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    sPaySdkConfigRepository: ConfigUseCase,
) : SPayBaseViewModel2(paymentSessionReset, sPayDataContract, sPaySdkReducer) {

    @JvmField val sPaySdkReducer2: SPaySdkReducer = sPaySdkReducer
    private val logoutTitleState = MutableStateFlow<String?>(null)
    /**
     * Starts null, but init replaces it before construction ends, so collectors see the title or
     * an empty string.
     */
    val configState: StateFlow<String?> = logoutTitleState.asStateFlow()

    init {
        // Falls back to an empty title when the config is missing or unreadable.
        logoutTitleState.value = try {
            // A missing config throws NullComponentError, so it lands in the same catch as any
            // failure reading localization.
            val config = sPaySdkConfigRepository.config ?: throw NullComponentError
            config.localization.logoutFinalTitle
        } catch (e: Throwable) {
            ""
        }
    }


    @Suppress("UNCHECKED_CAST")
    fun onEvent(event: ButtonStyleBase) {
        when (event) {
            // Each launch runs in viewModelScope and is cancelled when the view model is cleared.
            // DEFAULT passes 0 and ALTERNATE passes 1 to EffectCoroutine, and other styles do
            // nothing.
            ButtonStyle.DEFAULT -> viewModelScope.launch(block = EffectCoroutine(this@SPaySdkConfigViewModel, null, 0) as suspend CoroutineScope.() -> Unit)
            ButtonStyle.ALTERNATE -> viewModelScope.launch(block = EffectCoroutine(this@SPaySdkConfigViewModel, null, 1) as suspend CoroutineScope.() -> Unit)
            else -> {}
        }
    }

}
