package app.evverio.metric

import app.releases.ReleaseApiException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class MetricsCatalogParserTest {

    @Test
    fun packedValueSplitsIntoItsFourBytesAndUnitsFollowTheEnum() {
        val snapshot = MetricsCatalogParser.parseCatalog(SAMPLE_METRICS_JS)

        assertEquals(listOf(UnitDescriptor(1, "°C"), UnitDescriptor(2, "bar \"abs\"")), snapshot.units)
        // 4278387201 is 0xFF030201: past Int.MAX_VALUE, the unit byte is still 255
        assertEquals(
            listOf(
                EvveRioMetricDescriptor(category = 1, tag = 2, format = 3, unitId = 1, typeId = 16, id = "OIL_T", symbol = "Oil"),
                EvveRioMetricDescriptor(category = 1, tag = 2, format = 3, unitId = 255, typeId = 2, id = "BOOST", symbol = "Boost"),
            ),
            snapshot.metrics,
        )
    }

    @Test
    fun catalogueWithoutMetricsIsRejected() {
        val noMetrics = SAMPLE_METRICS_JS.substringBefore("list_metrics") + "list_metrics = [\n];\n"
        assertThrows(ReleaseApiException::class.java) { MetricsCatalogParser.parseCatalog(noMetrics) }
        assertThrows(ReleaseApiException::class.java) { MetricsCatalogParser.parseCatalog("var x = 1;") }
    }

    companion object {
        val SAMPLE_METRICS_JS = """
            const METRIC = {
              TEMP: 0x01,
              PRESSURE: 0x02,
            };
            const typeUnits = [
              { id: METRIC.TEMP, unit: "°C" },
              { id: METRIC.PRESSURE, unit: "bar \"abs\"" },
              { id: METRIC.SPEED, unit: "km/h" },
            ];
            var list_metrics = [
              [1, 16974337, "0x10", "OIL_T", "Oil", "Oil temperature"],
              [0, 4278387201, "2", "BOOST", "Boost", "Boost pressure"],
              [1, 5, "zz", "BAD", "Bad", "not a number"],
            ];
        """.trimIndent()
    }
}
