/*
 * Stores the parking sensors flag, then starts a reload of the screen state.
 */
package settings.carinfo

suspend fun CarInfoViewModel.saveParkingSensors(enabled: Boolean): Unit {
    appSettings.savePref(
        "prefs_car_option_parking_sensors",
        enabled
    )
    loadData()
}
