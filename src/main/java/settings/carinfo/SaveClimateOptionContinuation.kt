/*
 * Stores the climate option flag, then starts a reload of the screen state.
 */
package settings.carinfo

suspend fun CarInfoViewModel.saveClimateOption(enabled: Boolean): Unit {
    appSettings.savePref(
        "prefs_car_option_climate",
        enabled
    )
    loadData()
}
