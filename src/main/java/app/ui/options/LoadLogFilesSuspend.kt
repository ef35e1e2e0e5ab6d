/*
 * Refills the view model's file cache from loadLogFiles on the IO dispatcher, and on success
 * rebuilds the rows in a separate coroutine that is not awaited.
 */
package app.ui.options

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.core.logger.Logger

class LoadLogFilesSuspend(
    private val viewModel: SettingsLogViewModel
) {

    private val coroutineScope get() = viewModel.viewModelScope

    suspend operator fun invoke() {
        runCatching {
            // Clearing first means a failing load leaves an empty cache and only logs the error.
            viewModel.logFiles.clear()
            viewModel.logFiles.addAll(withContext(Dispatchers.IO) { viewModel.loadLogFiles() })
        }
        .onFailure {
            Logger.e("SettingsLogViewModel", "Failed to load log files", it)
        }
        .onSuccess {
            coroutineScope.launch(viewModel.coroutineDispatchers.io) {
                viewModel.apply { ListLogFilesSuspend(this).invoke() }
            }
        }
    }
}
