package dto

/**
 * The car abilities the launcher turns on per car: the car-info screen lists them, and the CAN
 * service starts refuel detection and the exhaust controller only for a car whose VIN carries them
 * (app.launcher.CanBusEventFilter).
 */
enum class CheckState {
    TRAFFIC_SIGN,
    EXHAUST_CONTROL,
    SHOW_LIGHTS,
    REFUEL,
}
