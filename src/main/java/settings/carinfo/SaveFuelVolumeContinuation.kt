/*
 * Stores fuelVolume plus 30 (for example, 10 saves 40), then starts a reload of the screen state.
 */
package settings.carinfo

suspend fun CarInfoViewModel.saveFuelVolume(fuelVolume: Int): Unit {
    val originalFuelVolume = fuelVolume + 30
    appSettings.savePref(
        "prefs_fuel_volume",
        Integer.valueOf(originalFuelVolume)
    )
    loadData()
}
