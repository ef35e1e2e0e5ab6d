/*
 * Turns location updates into weather screen state. Each emitted location resets the state to
 * loading, cancels any earlier request and starts a new repository load in viewModelScope. On
 * success the first forecast day fills today's max, min and condition while later days become
 * numbered list items; on failure the error is logged and the state is flagged as an error.
 */
package weather

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import app.location.GeoLocationProvider as LocationListenerFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.resources.StringResources
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import app.models.weather.ForecastResponse
import weather2.ForecastRepository
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@HiltViewModel
class WeatherViewModel @Inject constructor(
    private val weatherRepository: ForecastRepository,
    locationProvider: LocationListenerFlow,
    private val resourceProvider: StringResources,
) : ViewModel() {

    /**
     * Starts in loading with empty texts so the screen has placeholders before the first location
     * arrives.
     */
    val screenState = MutableStateFlow(
        WeatherScreenState(
            isLoading = true,
            isError = false,
            todayMaxTemp = "",
            todayMinTemp = "",
            currentTemp = "",
            currentCondition = "",
            currentImageUrl = null,
            city = "",
            days = emptyList(),
        ),
    )

    /**
     * Full weekday name in the device locale, created on the first formatted day.
     */
    private val timeFormat by lazy { SimpleDateFormat("EEEE", Locale.getDefault()) }
    private val numberFormat by lazy { NumberFormat.getNumberInstance() }
    /**
     * Holds the running request so a newer location can cancel it.
     */
    private var loadJob: Job? = null

    init {
        // Locations are handled one at a time, and launchIn ties collection to viewModelScope so
        // it stops when the view model is cleared.
        locationProvider.events.asSharedFlow().onEach { location: Location ->
            screenState.value = screenState.value.copy(
                isLoading = true,
                isError = false,
                currentCondition = resourceProvider.formatString(R.string.weather_is_loading),
            )

            // Cancelling first keeps a slower earlier response from overwriting state for the
            // newer location.
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                with(location) {
                    // If the job was cancelled during this call, the ensureActive after it throws,
                    // so a stale result reaches neither onSuccess nor onFailure.
                    weatherRepository.loadForecast(latitude, longitude)
                }
                    .also { ensureActive() }
                    .onSuccess { result: ForecastResponse? ->
                        val now = result?.forecast?.forecastday?.firstOrNull()?.day
                        // A null forecast gives an empty list, so days is cleared rather than
                        // kept.
                        val forecast = result?.forecast?.forecastday?.drop(1) ?: emptyList()
                        screenState.update {
                            // Icon URLs get an https: prefix and list icons swap 64x64 for
                            // 128x128; epoch seconds are multiplied by 1000 for Date, and missing
                            // values show ---.
                            it.copy(
                                isLoading = false,
                                city = result?.location?.name,
                                todayMaxTemp = now?.maxTemp?.let { "Max: $it" } ?: "",
                                todayMinTemp = now?.minTemp?.let { "Min: $it" } ?: "",
                                currentTemp = result?.current?.tempC
                                    ?.let { "${numberFormat.format(it)} C" } ?: "",
                                currentCondition = now?.condition?.text,
                                currentImageUrl = result?.current?.condition?.icon?.let { "https:$it" },
                                days = forecast.mapIndexed { index, day ->
                                    ForecastItemState(
                                        iconUrl = "https:" + (day.day?.condition?.icon ?: "").replace("64x64", "128x128"),
                                        dayIndex = index + 1,
                                        weekday = day.dateEpoch?.let { timeFormat.format(Date(it * 1000)) } ?: "---",
                                        avgTemp = day.day?.avgTemp?.toFloat()?.let { "${numberFormat.format(it)} C" } ?: "---",
                                    )
                                },
                            )
                        }
                    }
                    .onFailure { error ->
                        Logger.e(TAG, "Failed to load weather", error)
                        // Earlier temperatures and days stay as they were; only the flags and the
                        // condition message change.
                        screenState.value = screenState.value.copy(
                            isLoading = false,
                            isError = true,
                            currentCondition = resourceProvider.formatString(R.string.weather_loading_error),
                        )
                    }
            }
        }.launchIn(viewModelScope)
    }

    private companion object {
        /**
         * Log tag used when a load fails.
         */
        private const val TAG = "WeatherViewModel"
    }
}
