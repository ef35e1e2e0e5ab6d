/*
 * Keeps the metrics catalog as a volatile MetricsCatalogSnapshot that every lookup reads. Loading
 * is handed to LoadMetricsCatalogAction and loadMetricsCatalog on the I/O dispatcher. loadUnit
 * starts a first load while ready is false and falls back to a locked refresh only if no metrics
 * are present afterwards. writeSnapshot stores a snapshot as JSON in the app files directory.
 */
package app.evverio.metric

import android.content.Context
import app.concurrency.AppDispatchers
import ru.cyleno.vaglauncher.core.logger.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import evverio.dto.EvveRioApi
import java.io.File

class MetricsCatalogRepository(
    internal val remote: EvveRioApi,
    @JvmField internal val appContext: Context,
    @JvmField internal val json: Json,
    private val dispatchers: AppDispatchers,
) : CatalogRepository {

    @JvmField internal val stateFlow = MutableStateFlow<List<EvveRioMetricDescriptor>>(emptyList())
    override val catalog: StateFlow<List<EvveRioMetricDescriptor>> = stateFlow.asStateFlow()

    @JvmField @Volatile internal var snapshot: MetricsCatalogSnapshot = MetricsCatalogSnapshot.EMPTY
    /**
     * Serializes loadUnitSummary calls; the first-load path in loadUnit does not take this lock.
     */
    private val refreshMutex = Mutex()
    @JvmField @Volatile internal var ready = false

    /**
     * A linear scan by symbol, where the first match wins; it returns null when nothing matches or
     * nothing has loaded yet.
     */
    override fun findUnit(key: String): EvveRioMetricDescriptor? =
        snapshot.metrics.firstOrNull { it.symbol == key }

    override fun getCategories(): List<EvveRioMetricDescriptor> = snapshot.metrics

    override suspend fun loadUnit(symbol: String?): Result<Unit> {
        @Suppress("UNCHECKED_CAST")
        if (!ready) withContext(dispatchers.io, LoadMetricsCatalogAction(this@MetricsCatalogRepository, null) as suspend CoroutineScope.() -> Unit)
        if (snapshot.metrics.isNotEmpty()) return Result.success(Unit)
        return loadUnitSummary(symbol)
    }

    override suspend fun loadUnitSummary(symbol: String?): Result<Unit> = refreshMutex.withLock {
        withContext(dispatchers.io) { loadMetricsCatalog(symbol.orEmpty()) }
    }

    /**
     * Matches on UnitDescriptor.id, the enum-derived value, not on list position.
     */
    override fun getUnitAt(index: Int): UnitDescriptor? =
        snapshot.units.firstOrNull { it.id == index }

    override fun getUnits(): List<UnitDescriptor> = snapshot.units

    companion object {
        /**
         * If renameTo fails, check throws IllegalStateException and the temp file is left in
         * place.
         */
        internal fun writeSnapshot(
            repository: MetricsCatalogRepository,
            snapshot: MetricsCatalogSnapshot,
        ) {
            // Written to a temp file first, then swapped in by rename.
            val tmp = File(repository.appContext.filesDir, "evverio_metrics_catalog.json.tmp")
            tmp.writeText(
                repository.json.encodeToString(MetricsCatalogSnapshot.serializer(), snapshot),
            )
            val target = File(
                repository.appContext.filesDir,
                "evverio_metrics_catalog.json",
            )
            check(tmp.renameTo(target)) {
                "Не удалось заменить кэш справочника metrics.js"
            }
        }
    }
}
