package app.canbus.diagnostics

import org.junit.Assert.assertEquals
import org.junit.Test

/** A custom page's metric names its telemetry source by id; an id the box does not know is the ECU's. */
class SourceResolverTest {

    @Test
    fun aMetricsSourceIdNamesItsBlock() {
        assertEquals(DataSource.ECU, SourceResolver.findSource("external"))
        assertEquals(DataSource.APP, SourceResolver.findSource("cluster"))
    }

    @Test
    fun anUnknownOrMiscasedIdFallsBackToTheEcu() {
        assertEquals(DataSource.ECU, SourceResolver.findSource("Cluster"))
        assertEquals(DataSource.ECU, SourceResolver.findSource(""))
    }
}
