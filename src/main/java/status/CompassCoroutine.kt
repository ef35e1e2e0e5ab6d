/*
 * Shows the compass only when the show_compass setting is on. The first heading is drawn at once,
 * and later headings go through updateCompassState after a 250 ms debounce.
 */
package status

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import vehicle.display.CompassDegree

suspend fun StatusViewModel.compassCoroutine(scope: CoroutineScope) {
    // The setting is read each time the coroutine starts; when it is false the compass stays
    // hidden and no collection starts.
    val showCompass = appSettingsHolder.readBoolean("show_compass", false)
    if (!showCompass) {
        screenState.update { it.copy(
            isShowCompass = false,
        ) }
        return
    }
    // Until the car reports a heading the compass shows the missing reading (-999).
    val compassFlow = canBusEventsProvider.getStateFlow(CompassDegree::class.java)
        .map { it as CompassDegree? ?: CompassDegree(-999) }
    // Taking the first value draws the compass right away, without waiting out the debounce.
    val event = compassFlow.first()
    val compassDegree = event.format(resourceProvider)
    val degree = event.value
    screenState.update { it.copy(
        isShowCompass = true,
        compassDegreeForArrow = if (degree == -999) 0 else degree - 45,
        compassDegree = compassDegree,
    ) }
    // Launched in the caller's scope, so the collection outlives this function and stops when that
    // scope's job is cancelled; headings arriving less than 250 ms apart collapse to the last one.
    compassFlow
        .debounce(250L)
        .onEach(::updateCompassState)
        .launchIn(scope)
}
