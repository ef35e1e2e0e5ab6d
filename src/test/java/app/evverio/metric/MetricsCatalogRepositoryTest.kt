package app.evverio.metric

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.data.evverio.EvveRioRepositoryTest
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.evverio.EvveRioBoxServer

@RunWith(AndroidJUnit4::class)
class MetricsCatalogRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val box = EvveRioBoxServer(MetricsCatalogParserTest.SAMPLE_METRICS_JS)

    private fun repository() = MetricsCatalogRepository(EvveRioRepositoryTest.evveRioApi(), context, Json, AppDispatchers())

    @After
    fun stop() = box.close()

    @Test
    fun catalogueLoadsFromTheBoxAndIsReadBackFromItsCacheWithoutTheBox() = runBlocking {
        val first = repository()
        assertTrue(first.loadUnit(box.address).isSuccess)
        assertEquals(listOf("OIL_T", "BOOST"), first.catalog.value.map { it.id })
        assertEquals("Boost", first.findUnit("Boost")?.symbol)
        assertEquals("°C", first.getUnitAt(1)?.symbol)
        assertTrue(File(context.filesDir, "evverio_metrics_catalog.json").exists())

        box.close()
        val second = repository()
        // the cache answers, so no download is tried
        assertTrue(second.loadUnit(box.address).isSuccess)
        assertEquals(first.getCategories(), second.catalog.value)
    }

    @Test
    fun aBrokenCatalogueKeepsWhatWasLoaded() = runBlocking {
        val repository = repository()
        repository.loadUnitSummary(box.address).getOrThrow()

        box.metricsJs = "const METRIC = {\n};\n"
        assertTrue(repository.loadUnitSummary(box.address).isFailure)
        assertEquals(2, repository.getCategories().size)
        assertEquals(2, repository.getUnits().size)
    }
}
