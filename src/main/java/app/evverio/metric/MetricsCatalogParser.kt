/*
 * Parses a script-style metrics source into a MetricsCatalogSnapshot. It cuts out three blocks in
 * turn: the METRIC enum, the typeUnits array and list_metrics. It then matches each block with a
 * regex. The enum must be read first, because typeUnits rows refer to METRIC.NAME and take their
 * ids from it. Any block that yields zero entries aborts with ReleaseApiException.
 */
package app.evverio.metric

import app.releases.ReleaseApiException

internal object MetricsCatalogParser {
    /**
     * A block ends only at a newline, optional spaces, a closing ] or }, then a semicolon, so
     * brackets closing rows mid-line do not end it.
     */
    private val blockEndPattern = Regex("""\n\s*(?:\]|\})\s*;""")

    fun parseCatalog(source: String): MetricsCatalogSnapshot {
        val metricBlock = extractBlock(
            source = source,
            startMarker = "const METRIC = {",
        )
        // Each NAME: 0xHEX entry maps the name to its value, and a repeated name keeps the last
        // one; for example UNIT_V: 0x1A gives UNIT_V to 26.
        val types = enumEntryPattern.findAll(metricBlock).associate { match ->
            match.groupValues[1] to match.groupValues[2].toInt(16)
        }
        if (types.isEmpty()) throw ReleaseApiException("METRIC enum: 0 записей распознано", 0)

        val typeUnitsBlock = extractBlock(
            source = source,
            startMarker = "const typeUnits = [",
        )
        // Rows naming a METRIC entry absent from the enum map are dropped rather than failing.
        val units = typeUnitPattern.findAll(typeUnitsBlock).mapNotNull { match ->
            types[match.groupValues[1]]?.let { id ->
                UnitDescriptor(
                    id = id,
                    symbol = unescape(match.groupValues[2]),
                )
            }
        }.toList()
        if (units.isEmpty()) throw ReleaseApiException("typeUnits: 0 записей распознано", 0)

        val metricsBlock = extractBlock(
            source = source,
            startMarker = "list_metrics = [",
        )
        val metrics = metricPattern.findAll(metricsBlock).mapNotNull { match ->
            val value = EvveRioPackHex.parseInt(match.groupValues[1]) ?: return@mapNotNull null
            val typeId = EvveRioPackHex.parseInt(match.groupValues[2]) ?: return@mapNotNull null
            val metricId = match.groupValues[3].takeIf(String::isNotBlank) ?: return@mapNotNull null
            val symbol = match.groupValues[4].takeIf(String::isNotBlank) ?: return@mapNotNull null
            // The packed value holds four byte fields, from low to high: category, tag, format and
            // unit. For example 0x03020105 gives category 5, tag 1, format 2 and unitId 3.
            EvveRioMetricDescriptor(
                category = value and 0xFF,
                tag = value ushr 8 and 0xFF,
                format = value ushr 16 and 0xFF,
                unitId = value ushr 24,
                typeId = typeId,
                id = metricId,
                symbol = unescape(symbol),
            )
        }.toList()
        if (metrics.isEmpty()) throw ReleaseApiException("list_metrics: 0 записей распознано", 0)

        return MetricsCatalogSnapshot(
            units = units,
            metrics = metrics,
            fetchedAtEpochMs = System.currentTimeMillis(),
        )
    }

    private fun extractBlock(
        source: String,
        startMarker: String,
    ): String {
        // Only the first occurrence of the marker counts, and neither the marker nor the
        // terminator line is part of the result.
        val markerIndex = source.indexOf(startMarker)
        if (markerIndex == -1) throw ReleaseApiException("""Не найден маркер "$startMarker"""")
        val startIndex = markerIndex + startMarker.length
        val endMatch = blockEndPattern.find(source, startIndex)
            ?: throw ReleaseApiException("""Не найден конец блока после "$startMarker"""")
        return source.substring(startIndex, endMatch.range.first)
    }

    private fun unescape(value: String): String =
        value.replace("\\\"", "\"").replace("\\\\", "\\")

    /**
     * Capture 1 is the packed value, 2 the type id, 3 the id and 4 the symbol, which may contain
     * backslash-escaped quotes.
     */
    private val metricPattern = Regex(
        pattern = """\[\s*[01]\s*,\s*(-?\d+)\s*,\s*"([^"]*)"\s*,\s*"([^"]*)"\s*,\s*"((?:[^"\\]|\\.)*)"\s*,\s*"((?:[^"\\]|\\.)*)"\s*\]""",
    )

    private val enumEntryPattern = Regex(
        pattern = """([A-Z][A-Z0-9_]*)\s*:\s*0x([0-9A-Fa-f]+)""",
    )

    private val typeUnitPattern = Regex(
        pattern = """id:\s*METRIC\.([A-Z][A-Z0-9_]*)\s*,\s*unit:\s*"((?:[^"\\]|\\.)*)"""",
    )
}
