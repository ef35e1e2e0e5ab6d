/*
 * Holds the status screen's state in one MutableStateFlow, which the extension functions in this
 * package update through copy so that each writer changes only its own fields. The init block
 * starts collectors for settings writes, car lights, speed-warning signs and app updates on
 * viewModelScope. The fragment starts and stops the compass collection through compassJob.
 * appUpdateState feeds the apps button label.
 */
package status

import com.github.terrakok.cicerone.Router
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.canbus.CanBusStore as CarLightsHelper
import app.launcher.PermissionChecker as PermissionsUtil
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import app.resources.StringResources as ResourceProvider
import app.settings.PagesConfig as Preferences
import app.settings5.SettingsStore as AppSettingsHolder
import app.state2.CanEventProvider as CanBusEventsProvider
import appupdate.AppUpdateController as AppUpdateManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.lights.CarLightsState
import app.update.DownloadedUpdate
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.canbus.events.NoTrafficSign
import updateui.AppUpdateUiState
import vehicle.display.CompassDegree

/**
 * Dependencies are public properties so the package's extension functions can reach them;
 * carLightsHelper is needed only in init.
 */
@HiltViewModel
class StatusViewModel @Inject constructor(
    val router: Router,
    val appSettingsHolder: AppSettingsHolder,
    val permissionsUtil: PermissionsUtil,
    val applicationsProvider: ApplicationsProvider,
    carLightsHelper: CarLightsHelper,
    val resourceProvider: ResourceProvider,
    val canBusEventsProvider: CanBusEventsProvider,
    val preferences: Preferences,
    val appUpdateManager: AppUpdateManager,
) : ViewModel() {

    /**
     * Задача отслеживания компаса, активна пока экран на переднем плане.
     */
    var compassJob: Job? = null

    /**
     * Starts with the compass hidden, no signs and no warnings until the collectors fill it in.
     */
    val screenState = MutableStateFlow(
        StatusScreenState(
            carLightsState = CarLightsState(),
            isAppHaveWarnings = false,
            isShowCompass = false,
            compassDegreeForArrow = 0,
            compassDegree = "",
            trafficSign = NoTrafficSign,
            speedWarningSign = null,
        )
    )

    val appUpdateState = MutableStateFlow(AppUpdateUiState())

    init {
        // Its collect does not return while the scope lives, so it needs its own launch.
        viewModelScope.launch {
            preferencesCollector()
        }
        // asStateFlow gives the current lights state at once, then each change.
        carLightsHelper.eventFlow.asStateFlow()
            .onEach { state -> updateCarLightsState(state) }
            .launchIn(viewModelScope)
        viewModelScope.launch {
            speedWarningCoroutine()
        }
        appUpdateManager.updateStateFlow
            .onEach { update -> appUpdateState.value = AppUpdateUiState(update, appsLabel(update)) }
            .launchIn(viewModelScope)
    }

    /**
     * For example, a null update gives the status_apps text, and an update gives
     * status_apps_update filled with its versionName.
     */
    private fun appsLabel(update: DownloadedUpdate?): String =
        if (update == null) resourceProvider.getString(R.string.status_apps)
        else resourceProvider.formatString(R.string.status_apps_update, update.versionName)

    /**
     * Uses the same mapping as the first reading in compassCoroutine: 30 gives an arrow angle of
     * -15, and -999 gives 0.
     */
    fun updateCompassState(event: CompassDegree) {
        val degree = event.value
        screenState.update { it.copy(
            compassDegreeForArrow = if (degree == -999) 0 else degree - 45,
            compassDegree = event.format(resourceProvider),
        ) }
    }
}
