package spay.payment

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The holder LongValueHandler (first commit) hands a long to: kind 0 to its callback, any other kind
 * to its flow. Declared in no first-commit file; only the two members the handler reads are written.
 */
interface LongValueOwner {
    val onLongValue: (Long) -> Unit
    val longValueFlow: MutableStateFlow<Long>
}
