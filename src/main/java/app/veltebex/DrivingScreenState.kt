/*
 * Holds one immutable snapshot of the driving page's values: ready-formatted texts for fuel,
 * times, consumption and mileage, plus a float horizontal bias for the car picture.
 */
package app.veltebex

/**
 * Being a data class, one field changes through copy, and equality compares every field.
 */
data class DrivingScreenState(
    val fuel                                        : CharSequence,
    val overLongPeriodTime                          : CharSequence,
    val sinceLaunchPeriodTime                       : CharSequence,
    val runtimeFuelConsumptionFormatted             : CharSequence,
    val runtimeFuelConsumptionUnits                 : CharSequence,
    val averageFuelConsumptionFormatted             : CharSequence,
    val overLongPeriodFuelConsumptionFormatted      : CharSequence,
    val mileageSinceLaunch                          : CharSequence,
    val mileageOverLongPeriod                       : CharSequence,
    val carHorizontalBias                           : Float,
)
