/*
 * Exposes state derived from the payment storage and turns screen actions into metric marks and
 * reducer events. Construction fails unless the storage's current result is a BindingErrorOutcome.
 * Both derived flows start eagerly in viewModelScope, so they are already running before any
 * screen collects them.
 */
package spay.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import outcomeflow.OutcomeFlow
import storageflow.StorageStateFlow

internal class PayBindingErrorViewModel(
    machine: PaymentMachine,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: EventSink,
    sPayStorage: PaymentSource,
) : PaySectionBase(machine, sPayDataContract, sPaySdkReducer) {
    /**
     * The same sink given to the base class, kept here so that handleAction can emit to it.
     */
    val reducer: EventSink = sPaySdkReducer
    /**
     * A read-only view of the data contract's flow.
     */
    val viewState = sPayDataContract.viewStateFlow.asStateFlow()
    val sheetState: StateFlow<BindingErrorOutcome?>
    val bindingErrorState: StateFlow<PayBindingErrorType>

    init {
        val storageState = sPayStorage.storageState
        // Holds null until the wrapped storage flow emits.
        sheetState = OutcomeFlow(StorageStateFlow(storageState, 5), 9)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        // Holds DEFAULT_ERROR until the upstream flow produces a type.
        bindingErrorState = ErrorTypeFlow(sheetState, 2)
            .stateIn(viewModelScope, SharingStarted.Eagerly, PayBindingErrorType.DEFAULT_ERROR)
        // This screen is only valid while the storage holds a binding error outcome.
        if (storageState.value.result !is BindingErrorOutcome) {
            throw WrongOutcomeStateException(storageState.value.toString())
        }
    }

    /**
     * Each known action marks a metric, and only Back and PayOtherWay also emit an event. Any
     * other ShimmerAction is ignored.
     */
    fun handleAction(action: ShimmerAction) {
        when (action) {
            PayBindingAction.Back -> {
                machine.mark(MetricEvent(DelegateHandler.TOUCH_BACK, 20, 2))
                reducer.emit(RefreshLoop)
            }
            PayBindingAction.PayOtherWay -> {
                machine.mark(MetricEvent(DelegateHandler.TOUCH_PAY_OTHER_WAY, 20, 2))
                // Passes false while sheetState is still null.
                reducer.emit(HandleBindingPayAnotherCard(sheetState.value?.payOtherAllowed ?: false))
            }
            PayBindingAction.ViewAppeared -> {
                machine.mark(MetricEvent(DelegateHandler.LC_PAY_BINDING_ERROR_VIEW_APPEARED, 20, 12))
            }
            PayBindingAction.ViewDisappeared -> {
                machine.mark(MetricEvent(DelegateHandler.LC_PAY_BINDING_ERROR_VIEW_DISAPPEARED, 20, 12))
            }
            else -> Unit
        }
    }

}
