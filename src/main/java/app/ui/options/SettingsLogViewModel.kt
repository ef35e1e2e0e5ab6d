package app.ui.options

import app.concurrency.AppDispatchers
import app.launcher2.ExternalStorageManager
import app.resources.StringResources
import app.settings5.SettingsStore
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import launcher.api.LogUploadApi
import settings.items.LogFileUiItem
import java.text.SimpleDateFormat
import java.util.Locale

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import java.io.File

@HiltViewModel
class SettingsLogViewModel @Inject constructor(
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
    val uiState = MutableStateFlow(
        SettingsLogFilesScreenState(items = emptyList(), isLoading = false, checkedSectionButtonId = R.id.rb_can_data_section)
    )
    /**
     * tryEmit never suspends; the extra slot holds one event for a slow collector, and tryEmit
     * fails while that slot is full.
     */
    val events = MutableSharedFlow<ToastMessage>(extraBufferCapacity = 1)

    /** The date each log file row shows: the file's last change, day and time. */
    val dateFormat by lazy { SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()) }
    val logFiles = ArrayList<File>()

    init {
        viewModelScope.launch(coroutineDispatchers.io) { LoadLogFilesSuspend(this@SettingsLogViewModel).invoke() }
    }

    /**
     * A tapped file is sent. Loading shows before the upload is launched, so the screen reports
     * it before any network result.
     */
    fun onLogFileClick(item: LogFileUiItem) {
        uiState.value = uiState.value.copy(isLoading = true)
        viewModelScope.launch(coroutineDispatchers.io, block = SendLogFile(this, item.filename))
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
