/*
 * Value record of one refuel; the nullable fields, such as mileage, cost, fuel type and
 * coordinates, may be absent.
 */
package fuel

import java.util.Date

data class RefuelRecord(
    val id: Int,
    val litres: Int,
    val remainingFuel: Int?,
    val mileage: Int?,
    val powerReserve: Int?,
    val date: Date,
    val fuelType: FuelTypeModel?,
    val refuelCost: Float?,
    val notes: String?,
    val isUserSkipRefuel: Boolean,
    val latitude: Double?,
    val longitude: Double?
)
