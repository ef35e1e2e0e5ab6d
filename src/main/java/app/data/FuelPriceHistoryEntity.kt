package app.data

import java.util.Date

/**
 * One price of a fuel at the time it was set; id 0 lets the database pick the key.
 */
data class FuelPriceHistoryEntity(
    @JvmField val id: Int = 0,
    @JvmField val fuelId: Int,
    @JvmField val price: Float,
    @JvmField val recordedAt: Date
)
