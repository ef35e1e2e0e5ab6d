package custompages

import pageregistry.PageProvider

/** Why the picker stops before adding a block (AppComposeUtils.PickerGateContent shows each). */
sealed interface PickerGate

data object NeedAuthGate : PickerGate

data class NeedPurchaseGate(val product: Any?) : PickerGate

data class CheckFailedGate(val cause: Throwable?) : PickerGate

/** The picker's state (AppComposeUtils.resolvePick): the list, a gated block, or a block to set up. */
sealed interface PickerState

data object PickerIdle : PickerState

data class PickerGated(val page: PageProvider, val gate: PickerGate) : PickerState

data class PickerConfiguring(val page: PageProvider) : PickerState
