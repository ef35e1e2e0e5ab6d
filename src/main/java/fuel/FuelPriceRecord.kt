/*
 * Value record pairing a fuel id with a price and the Date it was recorded.
 */
package fuel

import java.util.Date

data class FuelPriceRecord(
    val id: Int,
    val fuelId: Int,
    val price: Float,
    val recordedAt: Date
)
