/*
 * Reads the stored car model, then emits an empty effect on events.
 */
package settings.carinfo


suspend fun CarInfoViewModel.loadCarModel(): Unit {
    val selectedCarModelCode = appSettings.readString("prefs_car_model")
    events.emit(EmptyComponentWrapper())
}
