package vehicle.display

import ru.cyleno.vaglauncher.R

/** The six door flags of the door frame; screens mostly need whether any one is open. */
data class DoorStatus(
    val isDriverDoorOpen: Boolean,
    val isPassengerDoorOpen: Boolean,
    val isRearLeftDoorOpen: Boolean,
    val isRearRightDoorOpen: Boolean,
    val isTrunkOpen: Boolean,
    val isHoodOpen: Boolean,
) : CarEvent {
    val isAnyDoorOpen: Boolean
        get() = isDriverDoorOpen || isPassengerDoorOpen || isRearLeftDoorOpen || isRearRightDoorOpen ||
            isTrunkOpen || isHoodOpen
}

data class TurnLightData(
    val isLeftEnabled: Boolean,
    val isRightEnabled: Boolean,
) : CarEvent

/** Seat-belt warning state; [isEnabled] is true while the belt is fastened. */
data class ChargeStatus(val isEnabled: Boolean) : CarEvent

/** Vehicle speed in km/h. */
data class DistanceValue(val value: Int) : CarEvent

/** Accelerator pedal position in percent. */
data class SpeedValue(val value: Float) : CarEvent

/** Dashboard light sensor in percent; the service turns it into screen brightness. */
data class PercentValue(val value: Int) : CarEvent

data class RpmValue(val value: Int) : CarEvent

data class ScaledValue(val value: Float) : CarEvent

data class SteeringAngle(val value: Float) : CarEvent

data class AnglePair(val first: Float, val second: Float) : CarEvent

/** Coolant temperature in degrees. */
data class Flow(val value: Int) : CarEvent

data class Quantity(val value: Float) : CarEvent

data class Odometer(val value: Int) : CarEvent

/** The vehicle identification number, 17 characters. */
data class TextHolder(val text: String) : CarEvent

/** The keep-alive frame the bus sends while the ignition is on. */
object CanBusViewModel : CarEvent

/**
 * The steering-wheel keys. The first commit's StatusHandler reads OBC_LEFT and OBC_RIGHT by their
 * ordinals, 7 and 8: they stand last, after the seven other keys.
 */
enum class MediaButton {
    NONE,
    MUTE,
    VOLUME_UP,
    VOLUME_DOWN,
    PREV_TRACK,
    NEXT_TRACK,
    OK,
    OBC_LEFT,
    OBC_RIGHT,
}

enum class ClimateSettings {
    OFF,
    ONE,
    TWO,
    THREE,
}

enum class CompassDirection(val resId: Int) {
    NORTH(R.string.core_canbus_compass_north),
    NORTH_EAST(R.string.core_canbus_compass_north_east),
    EAST(R.string.core_canbus_compass_east),
    SOUTH_EAST(R.string.core_canbus_compass_south_east),
    SOUTH(R.string.core_canbus_compass_south),
    SOUTH_WEST(R.string.core_canbus_compass_south_west),
    WEST(R.string.core_canbus_compass_west),
    NORTH_WEST(R.string.core_canbus_compass_north_west),
    UNDEFINED(R.string.core_canbus_compass_undefined),
}

/**
 * Units of a fuel-consumption reading. [code] is the high nibble the cluster sends with the value;
 * a code not listed here drops the reading.
 */
enum class DistanceUnits(val code: Int, val resId: Int) {
    L_100KM(0, R.string.core_canbus_l_100km_unit);

    companion object {
        val all: List<DistanceUnits> = entries
    }
}
