/*
 * Immutable snapshot of the whole weather screen, replaced through copy at each step of a load.
 */
package weather

data class WeatherScreenState(
    val isLoading: Boolean,
    val isError: Boolean,
    val todayMaxTemp: String,
    val todayMinTemp: String,
    val currentTemp: String,
    val currentCondition: String?,
    val city: String?,
    val currentImageUrl: String?,
    val days: List<ForecastItemState>,
)
