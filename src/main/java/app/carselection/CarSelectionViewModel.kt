package app.carselection

import androidx.lifecycle.ViewModel
import app.launcher.PermissionChecker
import app.launcher.actions.ActionType
import com.github.terrakok.cicerone.Router
import app.recycler.bridge.ViewBridge
import app.resources.StringResources
import app.settings.AppSettings
import app.settings5.SettingsStore
import donations.FragmentFactory
import kotlinx.coroutines.flow.MutableStateFlow
import ru.cyleno.vaglauncher.R

class CarSelectionViewModel(
    val resourceProvider: StringResources,
    val router: Router,
    val appSettingsHolder: SettingsStore,
    val permissionsUtil: PermissionChecker
) : ViewModel() {

    val uiItems = MutableStateFlow(SettingsScreenState(emptyList()))
    val eventChannel = ViewBridge<RequestStoragePermissions>(8)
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

    /**
     * Both read and write must be granted. Missing either sends a permission request event instead
     * of navigating.
     */
    fun checkStoragePermissions() {
        val readGranted = permissionsUtil.hasPermission("android.permission.READ_EXTERNAL_STORAGE")
        val writeGranted = permissionsUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")

        if (readGranted && writeGranted) {
            router.navigateTo(FragmentFactory(ActionType.Main, 1))
        } else {
            eventChannel.deliverValue(RequestStoragePermissions)
        }
    }
}
