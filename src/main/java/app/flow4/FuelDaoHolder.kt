package app.flow4

import app.database2.FuelDao
import app.database2.observePriceHistory
import app.mapper.LauncherMapper
import fuel.FuelPriceRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds fuelDao; dependency is a constructor parameter only and is not kept.
 */
class FuelDaoHolder(
    val fuelDao: FuelDao,
    dependency: LauncherMapper
) {
    /**
     * The price history of one fuel, newest first, mapped one to one in the same order (the
     * mapping of app/dashboard/DashboardFragment.kt, kind 3).
     */
    fun getPriceHistory(fuelId: Int): Flow<List<FuelPriceRecord>> =
        fuelDao.observePriceHistory(fuelId).map { records ->
            records.map { FuelPriceRecord(it.id, it.fuelId, it.price, it.recordedAt) }
        }
}
