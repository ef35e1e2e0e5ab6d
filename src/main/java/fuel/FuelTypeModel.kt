/*
 * Fuel type record; createdAt defaults to construction time, and isDefault defaults to false.
 */
package fuel

import java.util.Date

data class FuelTypeModel(
    val id: Int,
    val name: String,
    val currentPrice: Float,
    val gasStation: String? = null,
    val createdAt: Date = Date(),
    val isDefault: Boolean = false
)
