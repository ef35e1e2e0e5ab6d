package ru.fp.sdk.corext

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One piece of the SDK's shared state (the remote session, the pinning state, a send queue) that
 * several parts read and watch, so it sits in a state flow rather than a plain field.
 */
class StateHolder2 @JvmOverloads constructor(initial: Any? = null) {
    @JvmField
    val state: MutableStateFlow<Any?> = MutableStateFlow(initial)
}
