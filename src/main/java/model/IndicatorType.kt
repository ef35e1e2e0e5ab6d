package model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import items.IndicatorItem
import ru.cyleno.vaglauncher.R
import vehicle.display.CarEvent
import vehicle.display.CompassDegree
import vehicle.display.CompassDirection2
import vehicle.display.FuelRemaining
import vehicle.display.Gear
import vehicle.display.Mileage
import vehicle.display.MileageOverLongPeriod
import vehicle.display.MileageSinceLaunch
import vehicle.display.OilTemperature
import vehicle.display.PowerReserve
import vehicle.display.RuntimeFuelConsumption

/**
 * What one CAN data indicator slot shows. A slot is saved under [key], so renaming a key loses the
 * user's choice for it. The CAN values are the events that can format themselves for display
 * ([vehicle.display.DisplayFormattable]), read from the state flow of [eventClass]; the last three
 * entries are not CAN values: the exhaust flap state, a metric of the evveRio box and an
 * application shortcut, each with its own second choice or source. It is the item
 * (items.IndicatorItem) the slot's source mapper (indicator.IndicatorSources) finds for a slot.
 */
enum class IndicatorType(
    val key: String,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val eventClass: Class<out CarEvent>?,
) : IndicatorItem {
    FUEL_REMAINING("fuel_remaining", R.string.can_indicator_fuel_remaining, R.drawable.ic_can_indicator, FuelRemaining::class.java),
    POWER_RESERVE("power_reserve", R.string.can_indicator_power_reserve, R.drawable.ic_can_indicator, PowerReserve::class.java),
    RUNTIME_FUEL_CONSUMPTION("runtime_fuel_consumption", R.string.can_indicator_runtime_fuel_consumption, R.drawable.ic_can_indicator, RuntimeFuelConsumption::class.java),
    OIL_TEMPERATURE("oil_temperature", R.string.can_indicator_oil_temperature, R.drawable.ic_can_indicator, OilTemperature::class.java),
    GEAR("gear", R.string.can_indicator_gear, R.drawable.ic_can_indicator, Gear::class.java),
    MILEAGE("mileage", R.string.can_indicator_mileage, R.drawable.ic_can_indicator, Mileage::class.java),
    MILEAGE_SINCE_LAUNCH("mileage_since_launch", R.string.can_indicator_mileage_since_launch, R.drawable.ic_can_indicator, MileageSinceLaunch::class.java),
    MILEAGE_OVER_LONG_PERIOD("mileage_over_long_period", R.string.can_indicator_mileage_over_long_period, R.drawable.ic_can_indicator, MileageOverLongPeriod::class.java),
    COMPASS_DIRECTION("compass_direction", R.string.can_indicator_compass_direction, R.drawable.ic_can_indicator, CompassDirection2::class.java),
    COMPASS_DEGREE("compass_degree", R.string.can_indicator_compass_degree, R.drawable.ic_can_indicator, CompassDegree::class.java),
    EXHAUST_CONTROL("exhaust_control", R.string.can_indicator_exhaust_control, R.drawable.ic_exhaust, null),
    EVVERIO_METRIC("evverio_metric", R.string.can_indicator_evverio_metric, R.drawable.ic_can_indicator, null),
    APPLICATION("application", R.string.can_indicator_application, R.drawable.ic_can_indicator, null);

    companion object {
        /** A saved key that names no entry (an older build's) reads as an empty slot. */
        fun fromKey(key: String?): IndicatorType? = entries.firstOrNull { it.key == key }
    }
}
