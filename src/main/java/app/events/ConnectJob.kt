package app.events

import app.canbus.diagnostics.DataSource
import app.canbus.diagnostics.Dtc
import app.canbus.diagnostics.ReportItem
import app.canbus.diagnostics.Telemetry
import app.canbus.diagnostics.UnknownCommandResult
import app.data.evverio.EvveRioRepository
import kotlinx.coroutines.CoroutineScope

/** The connection check: asks the box at [token] for its data graph and shows what came back. */
class ConnectJob(
    val viewModel: LoginViewModel,
    val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.repository.get() as EvveRioRepository).fetchDataGraph(token)
            .onSuccess { viewModel.dispatch(CheckSucceeded(it.toSummary())) }
            .onFailure { viewModel.dispatch(CheckFailedMsg(it.message ?: it.javaClass.simpleName)) }
    }

    /** What the check saw: the kind of answer, whether the box stood behind it, and the live sources. */
    private fun ReportItem.toSummary(): ConnectionSummary = when (this) {
        is Telemetry -> ConnectionSummary(
            PacketKind.TELEMETRY,
            telemetry.isValid,
            telemetry.blocks.filterValues { it.isActive }.keys.toList(),
        )
        is Dtc -> ConnectionSummary(PacketKind.DTC, report.isValid, emptyList<DataSource>())
        is UnknownCommandResult -> ConnectionSummary(PacketKind.UNKNOWN, false, emptyList<DataSource>())
    }
}
