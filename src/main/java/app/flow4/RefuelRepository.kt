/*
 * Turns stored refuels into RefuelRecord values. Each refuel's fuel type is looked up through
 * fuelDao and mapped with entityMapper, then both are combined with statsMapper.toStats.
 * observeRefuels does this for the whole list on each emission, and getRefuelById does it for one
 * row.
 */
package app.flow4

import app.database2.FuelDao
import app.database2.RefuelDao
import app.database2.findRefuelById
import app.database2.observeRefuels
import app.mapper.LauncherMapper
import app.refuel.RefuelStats
import fuel.RefuelRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RefuelRepository(
    val refuelDao: RefuelDao,
    val fuelDao: FuelDao,
    val statsMapper: LauncherMapper,
    val entityMapper: LauncherMapper
) {
    fun observeRefuels(): Flow<List<RefuelRecord>> =
        refuelDao.observeRefuels()
            .map { refuels ->
                refuels.map { refuel ->
                    val fuel = refuel.fuelId?.let { fuelId ->
                        fuelDao.findFuelById(fuelId)?.let(entityMapper::toModel)
                    }
                    // A refuel with a null fuelId, or one whose fuel row is not found, reaches
                    // toStats with a null fuel.
                    statsMapper.toStats(refuel, fuel)
                }
            }

    suspend fun getRefuelById(id: Int): RefuelRecord? {
        // An unknown id returns null before any fuel lookup is made.
        val refuel = refuelDao.findRefuelById(id) ?: return null
        val fuel = refuel.fuelId?.let { fuelId ->
            fuelDao.findFuelById(fuelId)?.let(entityMapper::toModel)
        }
        return statsMapper.toStats(refuel, fuel)
    }

    /** The totals of the refuel log; they follow every change of the log. */
    fun observeStats(): Flow<RefuelStats?> =
        observeRefuels().map { RefuelStats.of(it) }
}
