package spay.payment

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The holder ResetStateCallback (first commit) resets: mode 0 stores -1L in its flow, any other mode
 * calls its reset hook. Declared in no first-commit file; only the two members the callback uses are written.
 */
interface StateOwner {
    val stateFlow: MutableStateFlow<Long>
    fun onReset()
}
