package app.carselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.launcher.PermissionChecker
import app.launcher.actions.ScreenSpec
import app.model.LoadedSettings as AppSettings
import com.github.terrakok.cicerone.Router
import app.resources.StringResources
import app.settings5.SettingsStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R

@HiltViewModel
class CarSelectionViewModel @Inject constructor(
    val resourceProvider: StringResources,
    val router: Router,
    val appSettingsHolder: SettingsStore,
    val permissionsUtil: PermissionChecker
) : ViewModel() {

    val uiItems = MutableStateFlow(SettingsStyleScreenState(emptyList()))

    /** One-off events for the fragment; each is handled by one collector, once. */
    val eventChannel = Channel<RequestStoragePermissions>(Channel.BUFFERED)

    /**
     * These defaults hold until load() replaces them. Saving before that would copy these values
     * into the store.
     */
    var appSettings = AppSettings(
        0,
        R.style.Theme_VagComfortable_VW_Jetta,
        0,
        R.drawable.img_veltebex_passat,
        false,
        false,
        false,
        false,
        false,
        false,
        null,
        null
    )

    init {
        viewModelScope.launch { CarListLoader(this@CarSelectionViewModel).load() }
    }

    /**
     * Both read and write must be granted. Missing either sends a permission request event instead
     * of navigating to the car picture screen.
     */
    fun checkStoragePermissions() {
        val readGranted = permissionsUtil.hasPermission("android.permission.READ_EXTERNAL_STORAGE")
        val writeGranted = permissionsUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")

        if (readGranted && writeGranted) {
            router.navigateTo(ScreenSpec(13))
        } else {
            eventChannel.trySend(RequestStoragePermissions)
        }
    }
}

/** Asks the fragment to request the storage permissions the custom car picture needs. */
object RequestStoragePermissions
