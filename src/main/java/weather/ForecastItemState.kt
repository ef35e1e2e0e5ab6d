/*
 * Holds the display strings for one forecast day, built by the weather view model from each loaded
 * forecast day after the first.
 */
package weather

data class ForecastItemState(
    val iconUrl: String?,
    val dayIndex: Int,
    val weekday: String?,
    val avgTemp: String?,
) {

    // Text form and hash list dayIndex ahead of iconUrl.
    override fun toString(): String =
        "ForecastItemState(dayIndex=$dayIndex, iconUrl=$iconUrl, weekday=$weekday, avgTemp=$avgTemp)"

    /**
     * Null fields add 0, and equals stays the generated one over all four fields, so equal items
     * still hash alike.
     */
    override fun hashCode(): Int {
        var result = dayIndex.hashCode()
        result = result * 31 + (iconUrl?.hashCode() ?: 0)
        result = result * 31 + (weekday?.hashCode() ?: 0)
        result = result * 31 + (avgTemp?.hashCode() ?: 0)
        return result
    }
}
