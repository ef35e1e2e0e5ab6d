package app.ui.options

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.concurrency.AppDispatchers
import app.launcher2.ExternalStorageManager
import app.resources.StringResources
import app.settings5.SettingsStore
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launcher.api.LogUploadApi
import ru.cyleno.vaglauncher.R
import settings.items.LogFileUiItem

/**
 * The log files screen: the app's log files (CAN data, CAN service, crashes, app logs) kept in its
 * external cache, one section at a time; a tap sends that file with the car's brand, model and year
 * to the launcher service.
 */
@HiltViewModel
class SettingsLogViewModel @Inject constructor(
    val logFilesProvider: ExternalStorageManager,
    val router: Router,
    val apiService: LogUploadApi,
    val applicationSettings: SettingsStore,
    val resourceProvider: StringResources,
    val coroutineDispatchers: AppDispatchers,
) : ViewModel() {
    /**
     * Starts on the CAN data section, so sectionKey resolves before any selection.
     */
    val uiState = MutableStateFlow(SettingsLogFilesScreenState(emptyList(), false, R.id.rb_can_data_section))

    /**
     * tryEmit never suspends; the extra slot holds one event for a slow collector, and tryEmit
     * fails while that slot is full.
     */
    val events = MutableSharedFlow<ShowMessage>(extraBufferCapacity = 1)

    /** The modification time shown beside each file. */
    val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    val logFiles = ArrayList<File>()

    init {
        viewModelScope.launch(coroutineDispatchers.io) { LoadLogFilesSuspend(this@SettingsLogViewModel)() }
    }

    /** The log writers put their files (name_millis.txt) into the app's external cache. */
    fun loadLogFiles(): List<File> =
        logFilesProvider.appContext.externalCacheDir?.listFiles()?.filter { it.isFile }.orEmpty()

    /** Sends the tapped file; the list shows the loading view until the upload ends. */
    fun onLogFileClick(item: LogFileUiItem) {
        uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(coroutineDispatchers.io) { SendLogFile(this@SettingsLogViewModel, item.filename)(this) }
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

/** A one-shot message the screen shows as a toast: the first commit's ToastMessage, the name SendLogFile emits it by. */
typealias ShowMessage = ToastMessage
