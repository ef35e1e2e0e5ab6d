package app.ui.options

import app.concurrency.AppDispatchers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import java.io.File

class SettingsLogViewModel(
    val logFilesProvider: ExternalStorageManager,
    val router: Router,
    val apiService: LogUploadApi,
    val applicationSettings: SettingsStore,
    val resourceProvider: StringResources,
    val coroutineDispatchers: AppDispatchers
) : ViewModel() {
    /**
     * Starts on the CAN data section, so sectionKey resolves before any selection.
     */
    val uiState = MutableStateFlow(SettingsLogFilesScreenState(R.id.rb_can_data_section, emptyList(), false))
    /**
     * tryEmit never suspends; the extra slot holds one event for a slow collector, and tryEmit
     * fails while that slot is full.
     */
    val events = MutableSharedFlow<SettingsLogEvents>(extraBufferCapacity = 1)
    val cachedValue = lazy(SettingsLogInitializer(15))
    val logFiles = ArrayList<File>()

    init {
        viewModelScope.launch(coroutineDispatchers.io, block = LoadLogFilesSuspend(this))
    }

    // Maps the selected section button to the key used for its log files
    fun sectionKey(): String {
        val checkedSectionButtonId = uiState.value.checkedSectionButtonId
        return when (checkedSectionButtonId) {
            R.id.rb_can_data_section -> "can_data"
            R.id.rb_can_service_section -> "can_service"
            R.id.rb_crash_service -> "crash"
            R.id.rb_app_logs -> "app_logs"
            else -> throw IllegalArgumentException("Unknown section id $checkedSectionButtonId")
        }
    }
}
