/*
 * Applies six indicator preferences to the view model: four visibility flags go into screenState,
 * the DRL flag into updatePending, and the wheel-button setting either starts a job that turns
 * wheel-key presses into page switches or cancels the one held in sensorsJob.
 */
package app.indicators

import androidx.lifecycle.viewModelScope
import app.prefs.BluetoothIconOnIndicatorsSetting
import app.prefs.CellularIconOnIndicatorsSetting
import app.prefs.DateOnIndicatorsSetting
import app.prefs.SwitchScreensByWheelButtonsSetting
import app.prefs.TurnOffDrlWhenHandbrakeOnSetting
import app.prefs.WifiIconOnIndicatorsSetting
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.plus
import vehicle.display.WheelKeys

internal class IndicatorStateUpdater(
    private val viewModel: IndicatorsViewModel
) {
    suspend fun update() {
        val prefs = viewModel.preferences

        val isDateVisible = DateOnIndicatorsSetting.load(prefs).value
        val isBluetoothVisible = BluetoothIconOnIndicatorsSetting.load(prefs).value
        val isCellularVisible = CellularIconOnIndicatorsSetting.load(prefs).value
        val isWifiVisible = WifiIconOnIndicatorsSetting.load(prefs).value
        val isHandBreakEnabled = SwitchScreensByWheelButtonsSetting.load(prefs).value
        val drlEnabled = TurnOffDrlWhenHandbrakeOnSetting.load(prefs).value

        viewModel.updatePending = drlEnabled
        viewModel.screenState.update {
            it.copy(
                isShowDate = isDateVisible,
                showWiFiIcon = isWifiVisible,
                showCellularIcon = isCellularVisible,
                showBluetoothIcon = isBluetoothVisible
            )
        }

        if (isHandBreakEnabled) {
            // Seeded with the current time so the first event has a previous value to compare
            // against; the LongRef lets the filter lambda change it between events.
            val lastPressTime = Ref.LongRef().apply {
                element = System.currentTimeMillis()
            }

            val events =
                viewModel.canBusEventsProvider.get(WheelKeys::class.java)

            // Adding the caller's job makes this collection a child of the coroutine running
            // update, while the dispatcher and other context come from viewModelScope.
            viewModel.sensorsJob = events
                .filter { keys ->
                    // Only presses made after the previous one count.
                    val previousPress = lastPressTime.element
                    lastPressTime.element = System.currentTimeMillis()
                    // The stored time moves on for every event, so an event passes only if it is a
                    // press and the clock advanced; two events in the same millisecond keep just
                    // the first.
                    keys.isPressed && lastPressTime.element > previousPress
                }
                .onEach { viewModel.selectNextPage() }
                .flowOn(viewModel.dispatchers.io)
                .launchIn(viewModel.viewModelScope + currentCoroutineContext().job)
        } else {
            viewModel.sensorsJob?.cancel(null)
        }
    }
}
