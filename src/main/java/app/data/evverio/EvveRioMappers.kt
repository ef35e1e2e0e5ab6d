package app.data.evverio

import app.canbus.diagnostics.DataSource
import app.canbus.diagnostics.Dtc
import app.canbus.diagnostics.DtcEntry
import app.canbus.diagnostics.EvveRioDtcReport
import app.canbus.diagnostics.EvveRioEcuInfo
import app.canbus.diagnostics.EvveRioTelemetry
import app.canbus.diagnostics.MetricValue
import app.canbus.diagnostics.Telemetry
import app.canbus.diagnostics.TelemetryBlock
import evverio.dto.EvveRioDtcResponseDto
import evverio.dto.EvveRioTelemetryResponseDto
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * The box reports status 1 for a reading it stands behind; anything else is shown as stale by the
 * poller rather than as live values.
 */
private const val STATUS_OK = 1

/**
 * Telemetry keyed by source. A block of an unknown type, or a second block for a source, is logged
 * and skipped so one odd block does not lose the whole reading.
 */
internal fun EvveRioTelemetryResponseDto.toEvveRioResult(): Telemetry {
    val result = LinkedHashMap<DataSource, TelemetryBlock>()
    for (block in blocks) {
        val source = DataSource.entries.firstOrNull { it.code == block.type }
        if (source == null) {
            Logger.w(TAG, "evveRio: неизвестный blocks[].type=${block.type}, блок пропущен")
            continue
        }
        if (result.containsKey(source)) {
            Logger.w(TAG, "evveRio: повторный блок для источника $source, оставлен первый")
            continue
        }
        // counts_metrics says how many of the metrics are live; never more than were sent.
        val count = minOf(block.countsMetrics, block.metrics.size).coerceAtLeast(0)
        if (block.metrics.size < block.countsMetrics) {
            Logger.w(TAG, "evveRio block $source: metrics.size=${block.metrics.size} < counts_metrics=${block.countsMetrics}")
        }
        val metrics = block.metrics.take(count).mapTo(ArrayList()) { MetricValue(it.id, it.value, it.unit, it.code) }
        result[source] = TelemetryBlock(
            source,
            block.active == 1,
            block.nmbConfig,
            block.nmbScreen,
            block.countScreens,
            block.typeScreen,
            metrics,
        )
    }
    return Telemetry(EvveRioTelemetry(status == STATUS_OK, timestamp, result))
}

/** A fault report; an unknown source code leaves the source null instead of failing. */
internal fun EvveRioDtcResponseDto.toEvveRioBlockInfo(): Dtc = Dtc(
    EvveRioDtcReport(
        isValid = status == STATUS_OK,
        deviceTimestamp = timestamp,
        screenType = typeScreen,
        source = DataSource.entries.firstOrNull { it.code == sourceData },
        ecu = ecu?.let { EvveRioEcuInfo(it.index, it.address, it.name ?: "", it.testerAddr, it.did, it.protocol ?: "") },
        statusText = dtcStatus,
        reportedCount = countDtc,
        totalCount = countDtcTotal,
        entries = dtc.mapTo(ArrayList()) { DtcEntry(it.code, it.status) },
    ),
)

private const val TAG = "EvveRioRepository"
