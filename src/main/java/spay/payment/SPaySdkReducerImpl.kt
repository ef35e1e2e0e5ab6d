package spay.payment

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The reducer PayBindingCoroutine.kt:13, :33 dispatches its screen events to: each event is handed on
 * to whoever collects [events].
 */
class SPaySdkReducerImpl : SPaySdkReducer {
    private val sink = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    val events: SharedFlow<Any?> = sink

    override suspend fun emit(state: Any?) {
        sink.emit(state)
    }

    override suspend fun dispatch(state: Any?) = emit(state)
}
