/*
 * Shows the latest speed-warning sign from the CAN events when the traffic-sign setting is
 * enabled, applying only the last change in each 250 ms window and running the upstream work on
 * the Default dispatcher.
 */
package status

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.coroutine.BooleanPreferenceItem
import app.prefs.TrafficSignSetting
import ru.cyleno.vaglauncher.core.canbus.events.SpeedWarningSign

/**
 * Подписка на знаки ограничения скорости, если эта функция включена в настройках.
 */
suspend fun StatusViewModel.speedWarningCoroutine() {
    // Read once per call; when it is disabled nothing subscribes, and speedWarningSign keeps its
    // initial null.
    val enabled = (TrafficSignSetting.INSTANCE.readValue(preferences) as BooleanPreferenceItem).getBooleanValue()
    if (!enabled) {
        return
    }
    // A null event clears the sign from the screen state.
    canBusEventsProvider.getStateFlow(SpeedWarningSign::class.java)
        .debounce(250L)
        .onEach { sign ->
            screenState.update { it.copy(
                speedWarningSign = sign as SpeedWarningSign?,
            ) }
        }
        .flowOn(Dispatchers.Default)
        .launchIn(viewModelScope)
}
