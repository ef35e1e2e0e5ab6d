package app.coroutines

import app.concurrency.AppDispatchers
import app.mapper.SerialDataToExhaustStateMapper
import app.usb2.ExhaustControlDataSource
import exhaust.ExhaustState
import exhaust.ExhaustStateUndefined
import exhaust.UnknownExhaustState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SerialDataRepository(
    val serialDataSource: ExhaustControlDataSource,
    val serialPortProvider: SerialDataToExhaustStateMapper?,
    val coroutineDispatchers: AppDispatchers
) {

    val state = MutableStateFlow<ExhaustState>(UnknownExhaustState)

    init {
        // The scope is created on first access, which happens when launchIn runs below.
        val scope = lazy { CoroutineScope(SupervisorJob() + coroutineDispatchers.main) }
        val dataChannel = serialDataSource.dataFlow
        // flowOn moves only the upstream collection to the io dispatcher; downstream handling runs
        // in the scope's own context. The frame's bytes are read unsigned (state 152, 153).
        val flow = dataChannel
            .map { frame ->
                val values = (frame as ByteArray).map { it.toInt() and 0xFF }
                serialPortProvider?.invoke(values) as? ExhaustState ?: ExhaustStateUndefined
            }
            .flowOn(coroutineDispatchers.io)
        // Each incoming item is handled on the lazily created scope
        // The first commit's lambda: FlowCollectLambda puts each state into [state].
        @Suppress("UNCHECKED_CAST")
        flow.onEach(FlowCollectLambda(this, null) as suspend (ExhaustState) -> Unit).launchIn(scope.value)
    }

    suspend fun sendPrimaryCommand() {
        // Differs from the other two commands only in the fourth byte; all three are sent with 0
        // as the second argument.
        val data = byteArrayOf(0, 1, -103, -103, 0, 0, 0, 0, 1, 0)
        serialDataSource.writeWithRetry(data, 0)
    }

    suspend fun sendSecondaryCommand() {
        val data = byteArrayOf(0, 1, -103, -104, 0, 0, 0, 0, 1, 0)
        serialDataSource.writeWithRetry(data, 0)
    }

    suspend fun sendTertiaryCommand() {
        val data = byteArrayOf(0, 1, -103, -105, 0, 0, 0, 0, 1, 0)
        serialDataSource.writeWithRetry(data, 0)
    }
}
