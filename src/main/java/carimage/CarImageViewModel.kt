package carimage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.launcher.PermissionChecker
import app.launcher.actions.SelectCarImageType
import app.launcher2.ExternalStorageManager
import app.resources.StringResources
import app.settings5.SettingsStore
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import scope.FileResource
import scope.HorizontalFlipTransform
import scope.ImageRequest
import scope.ScopeNode
import settings.items.CarImageUiItem

/**
 * The car-picture picker (log tag SelectCarImageViewModel): the user's .png pictures from the
 * type's folder under VagLauncher/Cars, one of which becomes the car of the main, driving or
 * parking-sensors page. Reading the folder needs the storage permission.
 */
@HiltViewModel
class CarImageViewModel @Inject constructor(
    val router: Router,
    val storage: ExternalStorageManager,
    val resources: StringResources,
    val preferences: SettingsStore,
    val permissionsUtil: PermissionChecker,
) : ViewModel() {

    val state = MutableStateFlow<ViewState>(LoadingState)

    /** Each action reaches the one collecting fragment once. */
    val events = Channel<SelectCarImageAction>(Channel.BUFFERED)

    /** The type of the last load, so a granted permission can reload it. */
    private var loadedType: SelectCarImageType? = null

    fun getFolderName(type: SelectCarImageType): String = when (type) {
        SelectCarImageType.PARKING_MAIN -> "VagLauncher/Cars/Main"
        SelectCarImageType.DRIVING -> "VagLauncher/Cars/Side"
        SelectCarImageType.PARKING_SENSORS -> "VagLauncher/Cars/Top"
    }

    /** The settings the pages read their car picture from. */
    fun getSettingsKey(type: SelectCarImageType): String = when (type) {
        SelectCarImageType.PARKING_MAIN -> "custom_car_image_path"
        SelectCarImageType.DRIVING -> "custom_car_driving_image_path"
        SelectCarImageType.PARKING_SENSORS -> "custom_car_parking_sensors_image_path"
    }

    /** Without the permission the screen offers to ask for it instead of reading the folder. */
    fun load(type: SelectCarImageType) {
        loadedType = type
        if (!permissionsUtil.hasPermission(STORAGE_PERMISSION)) {
            state.value = NeedStoragePermission(
                resources.getString(R.string.select_car_images_need_permission),
                resources.getString(R.string.select_car_images_grant_permission),
            )
            return
        }
        viewModelScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e ->
            Logger.e(TAG, "Failed to load car images", e)
            state.value = CommonError(resources.getString(R.string.select_car_images_load_failed))
        }) {
            loadCarImages(this@CarImageViewModel, type)
        }
    }

    /** The answer to the permission request: granted reloads, refused leaves the request shown. */
    fun permission(granted: Boolean) {
        val type = loadedType ?: return
        if (granted) load(type)
    }

    /**
     * Mirrors [item] (top views only): the row shows the picture flipped, and choosing it then
     * saves the flip with the path.
     */
    fun load(item: CarImageUiItem) {
        val path = (item.imageRequest.parentNode as? FileResource)?.path ?: return
        val flipped = !item.flipped
        state.update { current ->
            if (current !is Content) return@update current
            current.copy(uiItems = current.uiItems.map {
                if (it.carImageId != item.carImageId) it
                else CarImageUiItem(it.carImageId, imageRequestOf(path, flipped), it.selected, it.canFlipImage, flipped)
            })
        }
    }

    companion object {
        const val TAG = "SelectCarImageViewModel"
        const val STORAGE_PERMISSION = "android.permission.READ_EXTERNAL_STORAGE"

        fun imageRequestOf(path: String, flipped: Boolean) = ImageRequest(ScopeNode(null, { node: ScopeNode ->
            node.parent = FileResource(path)
            if (flipped) node.excludes.add(HorizontalFlipTransform)
        }, 1))
    }
}
