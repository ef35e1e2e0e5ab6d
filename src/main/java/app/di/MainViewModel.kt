package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classfile.ServiceAdapter
import app.lifecycle.Provider
import app.payment2.InAppPaymentsRepository
import app.userdata.GetUserUseCase
import app.userdata.RefreshTokenUseCase
import carimage.FailureLogger
import session3.SessionFlowCollector
import app.canbus.CanBusStore
import account.delete.ResponseHolder
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import app.settings5.SettingsStore
import app.launcher2.ExternalStorageManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class MainViewModel(
    val applicationsProvider: ApplicationsProvider,
    val cacheFilesProvider: ExternalStorageManager,
    val appSettingsHolder: SettingsStore,
    val loginStateHolder: ServiceAdapter,
    val carLightsHelper: CanBusStore,
    val inAppPayments: InAppPaymentsRepository,
    val repository: ResponseHolder,
    val getCurrentUserUseCase: GetUserUseCase,
    refreshTokenUseCase: RefreshTokenUseCase,
    val brightnessChangeUtil: Provider,
    val appUpdateManager: Provider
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

    /**
     * Everything here is bound to viewModelScope, so all of it is cancelled when the ViewModel is
     * cleared.
     */
    init {
        // Settings changes flow into SettingsChangedAction for as long as the scope lives.
        SessionFlowCollector(8, appSettingsHolder.settingsChannel, SettingsChangedAction(this, null))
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
