package app.mapper

import app.data.DocumentRecord
import app.data.RefuelEntity
import fuel.FuelTypeModel
import fuel.RefuelRecord
import java.util.Date

/**
 * Maps between the fuel table rows and the fuel and refuel models of the screens (written from
 * the fuel mapping in app/report/ReportUtils.kt, whose merged class cannot be built).
 */
class LauncherMapper {

    fun toModel(entity: DocumentRecord): FuelTypeModel =
        FuelTypeModel(
            entity.id,
            entity.name,
            entity.rating,
            entity.coverUrl,
            entity.createdAt,
            entity.archived
        )

    fun toEntity(model: FuelTypeModel): DocumentRecord {
        val currentDate = Date()
        // id 0 marks an unsaved model, so it takes the current time as createdAt. The second
        // date is always now.
        val createdAt = if (model.id == 0) currentDate else model.createdAt
        return DocumentRecord(
            model.id,
            model.name,
            model.currentPrice,
            createdAt,
            currentDate,
            null,
            false,
            model.gasStation,
            model.isDefault
        )
    }

    /** A refuel row joined with its fuel type, which is null when the refuel names none. */
    fun toStats(refuel: RefuelEntity, fuel: FuelTypeModel?): RefuelRecord =
        RefuelRecord(
            refuel.id,
            refuel.litres,
            refuel.remainingFuel,
            refuel.mileage,
            refuel.powerReserve,
            refuel.date,
            fuel,
            refuel.refuelCost,
            refuel.notes,
            refuel.userSkipRefuel,
            refuel.latitude,
            refuel.longitude
        )
}
