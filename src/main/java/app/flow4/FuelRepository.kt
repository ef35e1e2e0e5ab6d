/*
 * Reads fuel types from the DAO as models through the mapper and writes them back, adding price
 * history rows beside fuel writes. observeFuels re-maps the whole list on each DAO emission, the
 * two getters return null when no row exists, and recordRefuel picks insert or update by whether
 * the model's id is 0.
 */
package app.flow4

import app.data.FuelPriceHistoryEntity
import app.database2.FuelDao
import app.database2.findDefaultFuel
import app.database2.insertFuel
import app.database2.observeFuels
import app.database2.recordFuelPrice
import app.database2.updateFuel
import app.mapper.LauncherMapper
import fuel.FuelTypeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Date

class FuelRepository(
    val fuelDao: FuelDao,
    val mapper: LauncherMapper
) {
    fun observeFuels(): Flow<List<FuelTypeModel>> =
        fuelDao.observeFuels()
            .map { fuels -> fuels.map(mapper::toModel) }

    suspend fun getFuelById(id: Int): FuelTypeModel? =
        fuelDao.findFuelById(id)?.let(mapper::toModel)

    suspend fun getDefaultFuel(): FuelTypeModel? =
        fuelDao.findDefaultFuel()?.let(mapper::toModel)

    suspend fun recordRefuel(fuelType: FuelTypeModel) {

        // An id of 0 marks a model that was never stored; any other id is treated as an existing
        // row.
        if (fuelType.id == 0) {
            // Новая запись
            val newId = fuelDao.insertFuel(mapper.toEntity(fuelType)).toInt()
            // The inserted row's generated id, narrowed from Long to Int, links the first history
            // entry to the new fuel.
            fuelDao.recordFuelPrice(
                FuelPriceHistoryEntity(
                    fuelId = newId,
                    price = fuelType.currentPrice,
                    recordedAt = Date()
                )
            )
        } else {
            // Обновление существующей записи
            val existing = fuelDao.findFuelById(fuelType.id)
            // The old row is read before this update so that the comparison below sees the stored
            // values, not the ones just written.
            fuelDao.updateFuel(mapper.toEntity(fuelType))

            // A history row is added only when a stored row was found and its rating differs from
            // the new currentPrice; e.g. stored 52 and new 54 adds one row, while equal values add
            // none.
            if (existing != null && existing.rating != fuelType.currentPrice) {
                fuelDao.recordFuelPrice(
                    FuelPriceHistoryEntity(
                        fuelId = fuelType.id,
                        price = fuelType.currentPrice,
                        recordedAt = Date()
                    )
                )
            }
        }
    }
}
