package app.flow4

import app.database2.FuelDao
import app.database2.RefuelDao
import app.report.ReportUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import stats.StatsMapper

/**
 * Builds StatsModel by joining each refuel with its fuel, if it has one.
 */
class RefuelRepository(
    val refuelDao: RefuelDao,
    val fuelDao: FuelDao,
    val statsMapper: StatsMapper,
    val entityMapper: ReportUtils
) {
    fun observeRefuels(): Flow<List<StatsModel>> =
        refuelDao.observeRefuels()
            .map { refuels ->
                refuels.map { refuel ->
                    val fuel = refuel.fuelId?.let { fuelId ->
                        fuelDao.findFuelById(fuelId)?.let(entityMapper::toModel)
                    }
                    statsMapper.toStats(refuel, fuel)
                }
            }

    suspend fun getRefuelById(id: Int): StatsModel? {
        // An unknown id returns null before any fuel lookup.
        val refuel = refuelDao.findRefuelById(id) ?: return null
        val fuel = refuel.fuelId?.let { fuelId ->
            fuelDao.findFuelById(fuelId)?.let(entityMapper::toModel)
        }
        return statsMapper.toStats(refuel, fuel)
    }
}
