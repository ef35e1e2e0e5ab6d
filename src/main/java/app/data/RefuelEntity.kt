package app.data

import java.util.Date

/**
 * One row of `refuel`, in the column order of its INSERT. Nullable readings stay null so a missing
 * value is told apart from 0.
 */
data class RefuelEntity(
    @JvmField val id: Int,
    @JvmField val litres: Int,
    @JvmField val remainingFuel: Int?,
    @JvmField val mileage: Int?,
    @JvmField val powerReserve: Int?,
    @JvmField val date: Date,
    @JvmField val fuelId: Int?,
    @JvmField val refuelCost: Float?,
    @JvmField val userSkipRefuel: Boolean,
    @JvmField val latitude: Double?,
    @JvmField val longitude: Double?,
    @JvmField val notes: String?
)
