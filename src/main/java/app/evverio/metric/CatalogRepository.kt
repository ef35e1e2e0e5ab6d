package app.evverio.metric

import kotlinx.coroutines.flow.StateFlow

/** The box's metrics catalogue (metrics.js), loaded from the box and kept in a file between runs. */
interface CatalogRepository {
    val catalog: StateFlow<List<EvveRioMetricDescriptor>>

    fun findUnit(key: String): EvveRioMetricDescriptor?

    fun getCategories(): List<EvveRioMetricDescriptor>

    /** Loads the catalogue from [symbol] (the box's address) unless one is already at hand. */
    suspend fun loadUnit(symbol: String?): Result<Unit>

    /** Loads the catalogue from the box at [symbol] even when one is at hand. */
    suspend fun loadUnitSummary(symbol: String?): Result<Unit>

    fun getUnitAt(index: Int): UnitDescriptor?

    fun getUnits(): List<UnitDescriptor>

    /** SyncUnitsJob's name for [loadUnitSummary]. */
    suspend fun refresh(symbol: String?): Result<Unit> = loadUnitSummary(symbol)

    /** SyncUnitsJob's name for [getCategories]. */
    fun metrics(): List<EvveRioMetricDescriptor> = getCategories()
}
