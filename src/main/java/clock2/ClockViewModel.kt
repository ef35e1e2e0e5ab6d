/*
 * Turns each tick of the injected time source into hour and minute arrow angles. The work runs on
 * the default dispatcher in viewModelScope, so it stops when the view model is cleared. Until the
 * first tick, both angles are 0.
 */
package clock2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import clock.TimeTicker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ClockViewModel @Inject constructor(timeProvider: TimeTicker) : ViewModel() {
    val timeProvider = timeProvider
    val updateIntervalSeconds: Float = 30.0f

    val uiState: MutableStateFlow<ClockScreenState> =
        MutableStateFlow(
            ClockScreenState(0F, 0F)
        )

    init {
        // Recomputes the arrow angles on every tick of the time provider.
        viewModelScope.launch(Dispatchers.Default) {
            timeProvider.events.onEach {
                uiState.update { state ->
                    val (hour, minute) = timeProvider.getHourAndMinute()
                    // The hour angle also moves with the minutes. At 15:30 the hour arrow is ((3 +
                    // 0.5) / 12) * 360 = 105 and the minute arrow is (30 / 60) * 360 = 180.
                    ClockScreenState(
                        (((hour % 12) + (minute / 60f)) / 12F) * 360F,
                        (minute.toFloat() / 60F) * 360F,
                    )
                }
            }.collect()
        }
    }
}
