/*
 * Emits the years 2005 to 2020 with the stored year's index; a missing or non-numeric year gives
 * index -1.
 */
package settings.carinfo


suspend fun CarInfoViewModel.loadCarYear(): Unit {
    val storedYear = appSettings.readString("prefs_car_year")
    val selectedYear = storedYear?.toIntOrNull()
    val backingList = IntRange(2005, 2020).toList()
    val selectedIndex = backingList.indexOf(selectedYear)
    events.emit(IndexedListValue(selectedIndex, backingList))
}
