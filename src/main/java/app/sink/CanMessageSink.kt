package app.sink

import kotlinx.coroutines.flow.MutableStateFlow
import vehicle.display.AverageFuelConsumptionOverLongPeriod
import vehicle.display.AverageFuelConsumptionSinceLaunch
import vehicle.display.CarEvent
import vehicle.display.ChargeStatus
import vehicle.display.Climate
import vehicle.display.CompassDegree
import vehicle.display.CompassDirection2
import vehicle.display.DistanceValue
import vehicle.display.DoorStatus
import vehicle.display.Flow
import vehicle.display.FuelRemaining
import vehicle.display.Gear
import vehicle.display.Handbrake
import vehicle.display.LightState
import vehicle.display.LowFuel
import vehicle.display.Mileage
import vehicle.display.MileageOverLongPeriod
import vehicle.display.MileageSinceLaunch
import vehicle.display.OilTemperature
import vehicle.display.OutdoorTemperature
import vehicle.display.ParkingSensorsValues
import vehicle.display.PercentValue
import vehicle.display.PowerReserve
import vehicle.display.PressBrake
import vehicle.display.RuntimeFuelConsumption
import vehicle.display.SteeringAngle
import vehicle.display.TextHolder
import vehicle.display.TimeOverLongPeriod
import vehicle.display.TimeSinceLaunch
import vehicle.display.TurnLightData
import vehicle.display.WheelKeys
import ru.cyleno.vaglauncher.core.canbus.events.SpeedWarningSign

/**
 * Builds CanEventProvider's table of "latest value" flows: one per event class that screens read
 * with getStateFlow. Events of other classes still reach the shared event stream, they just have
 * no latest-value flow.
 */
class CanMessageSink : () -> HashMap<Class<*>, MutableStateFlow<CarEvent?>> {
    override fun invoke(): HashMap<Class<*>, MutableStateFlow<CarEvent?>> {
        val classes = listOf(
            DoorStatus::class.java, TurnLightData::class.java, LightState::class.java, ChargeStatus::class.java,
            LowFuel::class.java, FuelRemaining::class.java, Mileage::class.java, DistanceValue::class.java,
            PercentValue::class.java, Handbrake::class.java, PressBrake::class.java, Gear::class.java,
            OutdoorTemperature::class.java, OilTemperature::class.java, Flow::class.java, PowerReserve::class.java,
            ParkingSensorsValues::class.java, SteeringAngle::class.java, TextHolder::class.java, WheelKeys::class.java,
            Climate::class.java, CompassDegree::class.java, CompassDirection2::class.java,
            MileageOverLongPeriod::class.java, MileageSinceLaunch::class.java, TimeOverLongPeriod::class.java,
            TimeSinceLaunch::class.java, RuntimeFuelConsumption::class.java,
            AverageFuelConsumptionSinceLaunch::class.java, AverageFuelConsumptionOverLongPeriod::class.java,
            SpeedWarningSign::class.java,
        )
        return classes.associateWithTo(HashMap()) { MutableStateFlow<CarEvent?>(null) }
    }
}
