/*
 * Stores the year as text, then starts a reload of the screen state.
 */
package settings.carinfo

suspend fun CarInfoViewModel.saveCarYear(year: Int): Unit {
    val originalYear = year.toString()
    appSettings.savePref(
        "prefs_car_year",
        originalYear
    )
    loadData()
}
