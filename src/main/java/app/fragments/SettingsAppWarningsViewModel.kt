package app.fragments

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import settings.items.TwoLineUiItem
import app.launcher.PermissionChecker
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import com.github.terrakok.cicerone.Router
import app.resources.StringResources
import appupdate.AppUpdateController
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R

class SettingsAppWarningsViewModel(
    internal val router: Router,
    internal val permissionsUtil: PermissionChecker,
    internal val resourceProvider: StringResources,
    internal val applicationsProvider: ApplicationsProvider,
    internal val appUpdateManager: AppUpdateController
) : ViewModel() {
    internal val uiState: MutableStateFlow<SettingsAppWarningsScreenState> = MutableStateFlow(SettingsAppWarningsScreenState(emptyList()))
    /**
     * With replay = 1, the last event is redelivered to a collector that subscribes later, such as
     * a recreated view. With extraBufferCapacity = 1 and DROP_OLDEST, emit never suspends and the
     * oldest pending event is discarded.
     */
    internal val events: MutableSharedFlow<ScreenEvent> = MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * The color is resolved on first use and then cached for the ViewModel's lifetime.
     */
    internal val warningColor: Int by lazy { resourceProvider.getColor(R.color.warningColor) }
    internal val checkedColor: Int by lazy { resourceProvider.getColor(R.color.primary_text) }

    /**
     * Each call starts its own load, so overlapping loads can run and the last one to write
     * uiState wins. The work is cancelled when the ViewModel is cleared.
     */
    fun checkPermissions() {
        viewModelScope.launch { WarningItemsLoader(this@SettingsAppWarningsViewModel) }
    }

    /**
     * When checked, the row gets the checkbox icon, checkedColor and no progress. When unchecked,
     * it gets the warning icon, warningColor and showProgress = true.
     */
    internal fun createItem(id: Int, @StringRes title: Int, @StringRes subtitle: Int, isChecked: Boolean) =
        TwoLineUiItem(
            id = id,
            icon = if (isChecked) R.drawable.ic_checkbox_checked else R.drawable.ic_warning,
            iconTint = if (isChecked) checkedColor else warningColor,
            title = resourceProvider.formatString(title),
            subtitle = resourceProvider.formatString(subtitle),
            showProgress = !isChecked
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
    }
}
