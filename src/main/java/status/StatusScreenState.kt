package status

import app.lights.CarLightsState
import ru.cyleno.vaglauncher.core.canbus.events.SpeedWarningSign
import ru.cyleno.vaglauncher.core.canbus.events.TrafficSign

/**
 * @param compassDegree - угол компаса в виде текста.
 * @param compassDegreeForArrow - угол поворота стрелки компаса.
 */
data class StatusScreenState(
    val carLightsState: CarLightsState,
    val isAppHaveWarnings: Boolean,
    val isShowCompass: Boolean,
    val compassDegreeForArrow: Int,
    val compassDegree: String?,
    val trafficSign: TrafficSign,
    val speedWarningSign: SpeedWarningSign?,
)
