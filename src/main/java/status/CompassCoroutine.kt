package status

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.cyleno.vaglauncher.core.canbus.events.CanEvent

suspend fun StatusViewModel.compassCoroutine(scope: CoroutineScope) {
    val showCompass = appSettingsHolder.getBoolean("show_compass")
    // When show_compass is off, the compass is hidden and nothing is collected.
    if (!showCompass) {
        screenState.value = screenState.value.copy(
            isShowCompass = false,
        )
        return
    }
    val compassFlow = canBusEventsProvider.getStateFlow(CanEvent.CompassDegree::class.java)
    val event = compassFlow.value
    val state = screenState.value
    val compassDegree = event.format(resourceProvider)
    val degree = event.degree
    // The current value is shown at once, without waiting for the debounce.
    screenState.value = state.copy(
        isShowCompass = true,
        compassDegreeForArrow = if (degree == -999) 0 else degree - 45,
        compassDegree = compassDegree,
    )
    // Launched in scope, so cancelling compassJob stops it. Values come at most once per 250 ms
    // quiet period.
    compassFlow
        .debounce(250L)
        .onEach(::updateCompassState)
        .launchIn(scope)
}
