package app.fragments

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import settings.items.TwoLineUiItem
import app.launcher.PermissionChecker
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.ActivityScreen
import app.resources.StringResources
import appupdate.AppUpdateController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R

@HiltViewModel
class SettingsAppWarningsViewModel @Inject constructor(
    internal val router: Router,
    internal val permissionsUtil: PermissionChecker,
    @JvmField internal val resourceProvider: StringResources,
    internal val applicationsProvider: ApplicationsProvider,
    internal val appUpdateManager: AppUpdateController
) : ViewModel() {
    internal val uiState: MutableStateFlow<SettingsAppWarningsScreenState> = MutableStateFlow(SettingsAppWarningsScreenState(emptyList()))
    /**
     * With replay = 0, an event goes only to collectors subscribed when it is emitted, so a
     * recreated view does not receive it again. With extraBufferCapacity = 1 and DROP_OLDEST, emit
     * never suspends and the oldest pending event is discarded.
     */
    internal val events: MutableSharedFlow<ScreenEvent> = MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * The color is resolved on first use and then cached for the ViewModel's lifetime.
     */
    internal val warningColor: Int by lazy { ContextCompat.getColor(permissionsUtil.context, R.color.warningColor) }
    internal val checkedColor: Int by lazy { ContextCompat.getColor(permissionsUtil.context, R.color.primary_text) }

    /**
     * Each call starts its own load, so overlapping loads can run and the last one to write
     * uiState wins. The work is cancelled when the ViewModel is cleared.
     */
    fun checkPermissions() {
        viewModelScope.launch { WarningItemsLoader(this@SettingsAppWarningsViewModel) }
    }

    /**
     * A row opens what grants its permission: the system screen of a special grant, the runtime
     * permission dialog, or the update's installation. The rows are rebuilt when the user comes
     * back (onResume), which is what shows the new state.
     */
    fun onItemClick(item: TwoLineUiItem) {
        val packageUri = Uri.parse("package:" + permissionsUtil.context.packageName)
        when (item.itemId) {
            WRITE_SETTINGS -> openSystemScreen(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri))
            DRAW_OVER -> openSystemScreen(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri))
            NOTIFICATION -> openSystemScreen(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            DEFAULT_LAUNCHER -> openSystemScreen(Intent(Settings.ACTION_HOME_SETTINGS))
            LOCATION -> events.tryEmit(
                PermissionRequest(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            )
            READ_PHONE_STATE -> events.tryEmit(PermissionRequest(arrayOf(Manifest.permission.READ_PHONE_STATE)))
            UPDATE -> appUpdateManager.installPendingUpdate()
        }
    }

    private fun openSystemScreen(intent: Intent) {
        router.navigateTo(ActivityScreen(intent.action) { intent })
    }

    /**
     * When checked, the row gets the checkbox icon and checkedColor; when unchecked, the warning
     * icon and warningColor.
     */
    internal fun createItem(id: Int, @StringRes title: Int, @StringRes subtitle: Int, isChecked: Boolean) =
        TwoLineUiItem(
            itemId = id,
            iconId = if (isChecked) R.drawable.ic_checkbox_checked else R.drawable.ic_warning,
            subtitleColor = if (isChecked) checkedColor else warningColor,
            title = resourceProvider.formatString(title),
            subtitle = resourceProvider.formatString(subtitle),
            isClickable = !isChecked
        )

    /**
     * These are row ids. They must stay unique and below 100, which the update row uses.
     */
    companion object {
        internal const val WRITE_SETTINGS = 0
        internal const val NOTIFICATION = 2
        internal const val LOCATION = 3
        internal const val DEFAULT_LAUNCHER = 4
        internal const val READ_PHONE_STATE = 5
        internal const val DRAW_OVER = 1
        internal const val UPDATE = 100
    }
}
