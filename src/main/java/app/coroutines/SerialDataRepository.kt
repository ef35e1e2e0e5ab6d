package app.coroutines

import Be.ActionDispatchFunction
import I7.SessionFlowCollector
import Sc.SerialDataState
import Uc.ExhaustControlDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import app.concurrency.AppDispatchers
import Rc.SerialDataToExhaustStateMapper

class SerialDataRepository(
    val serialDataSource: ExhaustControlDataSource,
    val serialPortProvider: SerialDataToExhaustStateMapper?,
    val coroutineDispatchers: AppDispatchers
) {

    val state = MutableStateFlow<SerialDataState>(SerialDataState.Idle)

    init {
        // The scope is created on first access, which happens when launchIn runs below.
        val scope = lazy(ActionDispatchFunction(27))
        val dataChannel = serialDataSource.dataFlow
        // flowOn moves only the upstream collection to the io dispatcher; downstream handling runs
        // in the scope's own context.
        val flow = SessionFlowCollector(5, dataChannel, this).flowOn(coroutineDispatchers.io)
        // Each incoming item is handled on the lazily created scope
        SessionFlowCollector(8, flow, FlowCollectLambda(this, null)).launchIn(scope.value)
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
