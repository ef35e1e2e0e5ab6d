package app.data.evverio

import app.compose.support.AppComposeUtils
import app.canbus.diagnostics.Labeled
import app.canbus.diagnostics.ReportItem
import app.canbus.diagnostics.UnknownCommandResult
import app.concurrency.AppDispatchers
import kotlinx.coroutines.withContext
import evverio.dto.EvveRioApi
import evverio.dto.EvveRioDtcResponseDto
import evverio.dto.EvveRioTelemetryResponseDto
import evverio.dto.EvveRioUnknownResponseDto
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * Репозиторий для HTTP-запросов к evveRio.
 * Вся работа с сетью — в IO-диспетчере.
 */
class EvveRioRepository(
    private val client: EvveRioApi,
    private val dispatchers: AppDispatchers,
) {

    /**
     * Запрос get_data_graph и разбор ответа в едином Result: любые ошибки попадают в failure(throwable) и логируются.
     */
    suspend fun fetchDataGraph(host: String): Result<ReportItem> =
        withContext(dispatchers.io) {
            val url = "http://$host/api?rest=get_data_graph"
            runCatching {
                // An unrecognised response type is still a success, carrying its cmd.
                when (val parsed = client.fetchTelemetry(url)) {
                    is EvveRioTelemetryResponseDto -> AppComposeUtils.toLayoutUpdate(parsed)
                    is EvveRioDtcResponseDto -> AppComposeUtils.toStatusUpdate(parsed)
                    is EvveRioUnknownResponseDto -> UnknownCommandResult(parsed.cmd)
                }
            }.onFailure { e -> logError("get_data_graph", host, e) }
        }

    /**
     * Отправка uart1_send_command: uart1_send_command&cmd=...
     *
     * @param host адрес evveRio.
     * @param command Команда для отправки.
     * @return success, если запрос выполнен; иначе failure с причиной.
     */
    suspend fun sendCommand(host: String, command: Labeled): Result<Unit> = withContext(dispatchers.io) {
        runCatching {
            // URLEncoder form-encodes spaces as "+", so they are rewritten to %20. A literal "+"
            // is already %2B and is untouched: "AT+RST 1" becomes "AT%2BRST%201".
            val cmd = java.net.URLEncoder.encode(command.label, "UTF-8").replace("+", "%20")
            val path = "uart1_send_command&cmd=$cmd"
            // Only success or failure matters here; the body is closed unread to release the
            // response.
            client.fetchRawBody("http://$host/api?rest=$path").close()
        }.onFailure { e -> logError("uart1_send_command", host, e) }
    }

    /**
     * Logs at warning level only. The caller still receives the failure inside the Result.
     */
    private fun logError(rest: String, host: String, e: Throwable) {
        Logger.w(TAG, "evveRio: запрос rest=$rest к $host завершился ошибкой: ${e.message}", e)
    }

    private companion object {
        const val TAG = "EvveRioRepository"
    }
}
