/*
 * Keeps the parking screen's state in three StateFlows. CAN frames fill the front and rear
 * distance texts in screenStateFlow, while steering and distance readings update angleDeg and
 * parkingVisible. updateTrajectoryState combines those two with showTrajectory into
 * trajectoryFlow, so each input change must end with a call to it. trajectoryStateFlow carries the
 * car image request that loadParkingImageSettings sets.
 */
package app.indicator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import app.launcher.LogFileWriter
import app.resources.StringResources
import app.settings5.SettingsStore
import app.state2.CanEventProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import vehicle.display.DistanceValue
import vehicle.display.ParkingSensorsValues
import vehicle.display.SteeringAngle

@HiltViewModel
class ParkingViewModel @Inject constructor(val fileLogger: LogFileWriter, val canBusEventsProvider: CanEventProvider, val router: Router, val appSettingsHolder: SettingsStore, val resourceProvider: StringResources) : ViewModel() {

    var showTrajectory: Boolean
    var angleDeg: Float?
    var parkingVisible: Boolean
    val canBusMessages: ArrayList<Job>
    val screenStateFlow: MutableStateFlow<ParkingSensorsScreenState>
    val trajectoryStateFlow: MutableStateFlow<ParkingSensorsCarImageState>
    val trajectoryFlow: MutableStateFlow<ParkingTrajectoryState>

    init {
        angleDeg = null
        showTrajectory = false
        parkingVisible = true
        canBusMessages = ArrayList<Job>()
        screenStateFlow = MutableStateFlow(ParkingSensorsScreenState())
        trajectoryStateFlow = MutableStateFlow(ParkingSensorsCarImageState(null))
        trajectoryFlow = MutableStateFlow(ParkingTrajectoryState(null, false))
    }

    override fun onCleared() {
        // The flush runs on GlobalScope, so it is not cancelled along with viewModelScope when the
        // view model is cleared.
        GlobalScope.launch(Dispatchers.Main.immediate) { settleParkingState(this@ParkingViewModel) }
    }

    fun onCanMessage(x: ParkingSensorsValues) {
        // Frames that are empty, do not start with 66, or carry any other command leave the state
        // untouched.
        if (x.data.isNotEmpty()) {
            val data = x.data
            if ((data[0] as Number).toInt() == 66) {
                // Messages 146 and 147 each carry one group of four sensor readings.
                val command = (data[1] as Number).toInt()
                val screenState = screenStateFlow
                val resources = resourceProvider
                if (command == 146) {
                    // Only the four front fields change; the copy keeps the rear texts from the
                    // last 147 frame.
                    screenState.value = screenState.value.copy(
                        frontLeftFormatted = x.formatValue(2, resources),
                        frontCenterLeftFormatted = x.formatValue(3, resources),
                        frontCenterRightFormatted = x.formatValue(4, resources),
                        frontRightFormatted = x.formatValue(5, resources)
                    )
                    return
                }
                if (command == 147) {
                    // Likewise, only the rear fields change here and the front texts are kept.
                    screenState.value = screenState.value.copy(
                        rearLeftFormatted = x.formatValue(2, resources),
                        rearCenterLeftFormatted = x.formatValue(3, resources),
                        rearCenterRightFormatted = x.formatValue(4, resources),
                        rearRightFormatted = x.formatValue(5, resources)
                    )
                    return
                }
            }
        }
    }

    fun onSteeringAngle(steering: SteeringAngle) {
        val angle = steering.value
        if (angle != -999.0f) {
            angleDeg = angle
            updateTrajectoryState()
        }
    }

    fun onSensorEvent(e: DistanceValue) {
        var distance = e.value
        var visible = false
        // -1 is treated as distance 0
        if (distance == -1) {
            distance = 0
        }
        // Distances from 16 to 19 keep the current visibility, which leaves a band between showing
        // and hiding. For example, 10 shows, 17 keeps the previous state, and 20 or more hides.
        if (distance < 20) {
            if (distance <= 15) {
                visible = true
            } else {
                visible = parkingVisible
            }
        }
        // The trajectory is recomputed only when visibility actually flips, so repeated readings
        // on the same side do not republish.
        if (visible != parkingVisible) {
            parkingVisible = visible
            updateTrajectoryState()
        }
    }

    fun updateTrajectoryState() {
        val angle = angleDeg
        var visible = false
        val hasAngle = angle != null
        // Visibility needs all three conditions: showTrajectory on, a known angle, and
        // parkingVisible. For example, angle 12 with parkingVisible false gives
        // ParkingTrajectoryState(12, false).
        if (showTrajectory) {
            if (hasAngle) {
                visible = parkingVisible
            } else {
                visible = false
            }
        }
        // A new snapshot is built on every call, but StateFlow drops values equal to the current
        // one, and data class equality makes identical snapshots equal.
        trajectoryFlow.value = ParkingTrajectoryState(angle, visible)
    }
}
