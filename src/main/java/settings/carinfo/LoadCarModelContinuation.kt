package settings.carinfo

import app.database2.SupportUtils

suspend fun CarInfoViewModel.loadCarModel(): Unit {
    // Reads the stored model, then emits an EmptyComponentWrapper event.
    val selectedCarModelCode = SupportUtils.fetchSuspend(appSettings, "prefs_car_model") as String?
    events.emit(EmptyComponentWrapper())
}
