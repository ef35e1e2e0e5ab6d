package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classfile.ServiceAdapter
import app.launcher.BrightnessController
import vehicle.display.LightState
import appupdate.AppUpdateController
import com.github.terrakok.cicerone.Screen
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.payment2.InAppPaymentsRepository
import app.userdata.GetUserUseCase
import app.userdata.RefreshTokenUseCase
import carimage.FailureLogger
import app.canbus.CanBusStore
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import app.settings5.SettingsStore
import app.launcher2.ExternalStorageManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject internal constructor(
    val applicationsProvider: ApplicationsProvider,
    val cacheFilesProvider: ExternalStorageManager,
    val appSettingsHolder: SettingsStore,
    val loginStateHolder: ServiceAdapter,
    val carLightsHelper: CanBusStore,
    internal val inAppPayments: InAppPaymentsRepository,
    val repository: AppSignatureCheckDependencies,
    val getCurrentUserUseCase: GetUserUseCase,
    refreshTokenUseCase: RefreshTokenUseCase,
    val brightnessChangeUtil: dagger.Lazy<BrightnessController>,
    val updateChecker: dagger.Lazy<AppUpdateController>
) : ViewModel() {

    var isLoading = false

    var currentScreen: Job? = null

    /**
     * FlagSupplier(0) is evaluated once on first read; later reads return the cached flag.
     */
    private val enabledFlag by lazy(FlagSupplier(0))
    val isEnabled: Boolean
        get() = enabledFlag

    val connectionState = MutableStateFlow(false)

    /** Set in the activity's onPause; the next onResume reloads the state only after a pause. */
    var activityPaused = false

    /** The running [observeState], restarted on resume once it has ended. */
    var observeJob: Job? = null

    /** A screen to open once the activity is resumed; null when there is none. */
    val pendingScreen = MutableStateFlow<Screen?>(null)

    /**
     * The dialog the main screen holds as pending; the update dialog's cancel listener
     * (CancelDispatcher kind 0) clears it. A gap: the first commit only writes it there.
     */
    val pendingDialog = MutableStateFlow<Any?>(null)

    /*
     * What the activity runs on its first creation and on each resume after a pause, each step
     * one of the view model's coroutines (this file's neighbours in app/di).
     */

    /** Drops cached files older than 30 days. */
    suspend fun onFirstStart() = DelayThirtyDaysCoroutine(this).run()

    /** Re-reads whether the snowfall shows (connectionState; the season and the user's setting). */
    suspend fun refreshState() = FetchConnectionStateCoroutine(this).run()

    suspend fun observeState() = FetchConnectionStateCoroutine(this).run()

    /** Restores the screen brightness step one second after the return. */
    suspend fun restoreState() = PollCacheCoroutine(this).run()

    /** Refreshes the installed-apps list. */
    suspend fun loadData() = SyncApplicationsCoroutine(this).run()

    /** Reloads the signed-in user from the backend. */
    suspend fun syncData() = LoadCurrentUserCoroutine(this).run()

    /**
     * The lamps of the CAN light event go into the car picture's lights state; the turn lights
     * there come from their own event (the indicators page), so they are kept.
     */
    fun handleCanEvent(event: Any?) {
        if (event !is LightState) return
        carLightsHelper.eventFlow.value = carLightsHelper.eventFlow.value.copy(
            fogLightEnabled = event.isFrontFogEnabled,
            lowBeamEnabled = event.isLowBeamEnabled,
            highBeamEnabled = event.isHighBeamEnabled,
        )
    }

    /**
     * Everything here is bound to viewModelScope, so all of it is cancelled when the ViewModel is
     * cleared.
     */
    init {
        // Settings changes flow into SettingsChangedAction for as long as the scope lives (its frame is
        // app/di/ReloadCoroutine.java; session3.SessionFlowCollector kind 8, out, is onEach).
        @Suppress("UNCHECKED_CAST")
        appSettingsHolder.settingsChannel.onEach(ReloadCoroutine(this, null) as suspend (Any?) -> Unit)
            .launchIn(viewModelScope)

        // Each launch gets its own FailureLogger, so a failure is reported per task.
        viewModelScope.launch(FailureLogger(CoroutineExceptionHandler, 2)) {
            InitializeInAppPaymentsCoroutine(viewModel = this@MainViewModel).run()
        }

        // Starts the 30-second delayed validation alongside payment initialization, not after it.
        viewModelScope.launch(FailureLogger(CoroutineExceptionHandler, 5)) {
            DelayedRepositoryRefreshCoroutine(viewModel = this@MainViewModel).run()
        }
    }
}
