/*
 * Uploads one chosen log file as a multipart request carrying the saved car brand, model and year,
 * and reports the outcome through the view model's events, uiState and router. All the work runs
 * inside runCatching, so an exception from reading settings, finding the file or uploading goes to
 * onFailure. If any car detail is unset, it clears loading, shows an error and navigates to
 * ScreenSpec(6) without uploading.
 */
package app.ui.options

import app.cars.CarBrand
import app.launcher.actions.ScreenSpec
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger

class SendLogFile(
    private val viewModel: SettingsLogViewModel,
    private val logFileName: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // The default of -1 marks an unset brand; a set value is an index into
            // CarBrand.entries, and an out-of-range index throws into onFailure.
            val carBrand = viewModel.applicationSettings.readInt(-1, "prefs_car_brand")
            val carModel = viewModel.applicationSettings.readString("prefs_car_model")
            val carYear = viewModel.applicationSettings.readString("prefs_car_year")
            if (carBrand == -1 || carModel.isNullOrBlank() || carYear.isNullOrBlank()) {
                viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false)
                viewModel.events.tryEmit(ShowMessage(viewModel.resourceProvider.getString(R.string.error_need_set_car_info)))
                viewModel.router.navigateTo(ScreenSpec(6))
                // runCatching is inline, so this returns from invoke itself and neither onSuccess
                // nor onFailure runs.
                return
            }
            // When no file name matches logFileName, including a null name, invoke returns here
            // with no message and no uiState change.
            val file = viewModel.loadLogFiles().firstOrNull { it.name == logFileName } ?: return
            val body = file.asRequestBody("text/plain".toMediaType())
            val part = MultipartBody.Part.createFormData("file", file.name, body)
            // car_model joins model and year, so model "A" and year "2015" give "A(2015)".
            val fields = mapOf(
                "car_brand" to CarBrand.entries[carBrand].name,
                "car_model" to "$carModel($carYear)",
                "engine" to "",
                "issue" to "\u041b\u043e\u0433 CAN-\u0448\u0438\u043d\u044b \u0441 VAG Launcher",
                "contact" to "",
                "application" to "VagLauncher"
            )
            viewModel.apiService.uploadLog(part, fields)
        }.onSuccess { response ->
            // The id is only meaningful when the server reports success
            val logId = response.id?.takeIf { response.ok == true }
            if (logId != null) {
                viewModel.events.tryEmit(ShowMessage(viewModel.resourceProvider.formatString(R.string.send_log_file_success, logId)))
            } else {
                viewModel.events.tryEmit(ShowMessage(viewModel.resourceProvider.getString(R.string.error_send_log_file)))
            }
            // The screen is left after any response, even one reporting failure; only a thrown
            // error keeps the user here.
            viewModel.router.exit()
        }.onFailure { error ->
            Logger.e("SettingsLogViewModel", "Failed to send log file", error)
            viewModel.events.tryEmit(ShowMessage(viewModel.resourceProvider.getString(R.string.error_send_log_file)))
            // Only this path clears isLoading after an upload attempt; the success path leaves the
            // screen instead.
            viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false)
        }
    }
}
