/*
 * Holds the state of two screens in one class, and the constructor used picks the screen. The
 * public constructor sets mode 1 for login. The internal one sets mode 0 for EvveRio settings and
 * starts the telemetry and catalog observers. onIntent branches on mode, casts the intent to that
 * mode's type, dispatches messages that change state and launches job objects on scope for work
 * that suspends. The two modes share fields but store different things: in mode 1, navigation,
 * messageHandler and seenSources are lazies, while in mode 0 they are callbacks and a set of
 * sources.
 */
package app.events

import pelrozo.Credentials
import app.canbus.diagnostics.DataSource
import app.canbus.diagnostics.EvveRioTelemetry
import app.concurrency.AppDispatchers
import app.di.ProviderGetter
import app.login.LoginErrorJob
import app.error.EmailChanged
import app.error.EmailInvalid
import app.error.ForgotPasswordClicked
import app.error.LoadingStarted
import app.error.LoginBackClicked
import app.error.LoginIntent
import app.login.LoginJob
import app.error.LoginState
import app.error.OnEmailChanged
import app.error.OnLoginClick
import app.error.OnPasswordChanged
import app.error.PasswordChanged
import app.error.PasswordInvalid
import app.error.RegisterClicked
import app.error.RestoreSession
import app.login.RestoreSessionJob
import app.login.SubmitLoginJob
import app.evverio.switcher.Confirmed
import app.evverio.switcher.Failed
import app.evverio.switcher.Mismatch
import app.evverio.switcher.Timeout as NotConfirmed
import app.evverio.switcher.ActiveState as SwitchResult
import com.github.terrakok.cicerone.Router
import app.fragment.FragmentProvider
import app.payment.PurchaseRequired
import app.payment.Unavailable
import app.screens.PrefilledScreenFactory
import app.screens.ScreenFactory
import app.ui.TextCallback
import app.validation.EmailValidator
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
import app.viewmodel.BaseViewModel
import java.io.Serializable
import javax.inject.Provider
import kotlin.math.max
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State holder shared by the EvveRio setup screen (mode 0) and the login screen (mode 1).
 */
class LoginViewModel : BaseViewModel {
    /**
     * 0 for the EvveRio settings instance and 1 for login. It is fixed by the constructor used,
     * and onIntent switches on it.
     */
    val mode: Int
    val dispatchers: AppDispatchers
    val repository: Provider<*>
    val preferences: Provider<*>
    val paymentsFlowFacade: Provider<*>
    val screenSwitcher: Any
    val mockServer: Provider<*>
    val metricsProvider: Provider<*>
    val metricsCatalogRepository: Any
    val navigation: Any
    val messageHandler: Any
    /**
     * In mode 0, holds the DataSource values the user has stepped, which emitSourceStates uses to
     * set isFirstData. In mode 1, holds the lazy built from the password validator provider.
     */
    val seenSources: Serializable

    /**
     * Parameters are stored under the mode-0 field names, for example getCurrentUserUseCase in
     * preferences and onLoginSuccessListener in paymentsFlowFacade.
     */
    constructor(
        dispatchers: AppDispatchers,
        bindDeviceUseCase: Provider<*>,
        getCurrentUserUseCase: Provider<*>,
        loginUseCase: Provider<*>,
        router: Provider<*>,
        emailValidator: Provider<*>,
        passwordValidator: Provider<*>,
        onLoginSuccessListener: Provider<*>,
        messageMapper: ErrorMessageMapper,
        userDataProvider: Provider<*>,
        pendingRestoreCredentials: Provider<*>
    ) : super(dispatchers.main) {
        mode = 1
        this.dispatchers = dispatchers
        repository = bindDeviceUseCase
        preferences = getCurrentUserUseCase
        paymentsFlowFacade = onLoginSuccessListener
        screenSwitcher = messageMapper
        mockServer = userDataProvider
        metricsProvider = pendingRestoreCredentials
        // These four are wrapped in lazy, so each is built on the first value read and then
        // reused. router() and submitLogin read them through Lazy casts.
        metricsCatalogRepository = lazy(ProviderGetter(loginUseCase, 12))
        navigation = lazy(ProviderGetter(router, 13))
        messageHandler = lazy(ProviderGetter(emailValidator, 14))
        // The cast lets the lazy fit the Serializable type that this field shares with mode 0's
        // LinkedHashSet.
        seenSources = lazy(ProviderGetter(passwordValidator, 15)) as Serializable
    }

    /**
     * Trims email and password, then validates the email before the password and stops at the
     * first failure, so a bad email hides any password error. Only when both pass does it dispatch
     * loading and run LoginJob on the default dispatcher, suspending until that job ends. Example:
     * "  abc  " is checked and sent as "abc".
     */
    suspend fun submitLogin(intent: OnLoginClick) {
        val email = intent.email.trim().toString()
        val isEmailValid = ((messageHandler as Lazy<*>).value as EmailValidator).invoke(email)
        if (!isEmailValid) {
            dispatch(EmailInvalid)
            return
        }
        val password = intent.password.trim().toString()
        if (!((seenSources as Lazy<*>).value as PasswordValidator).invoke(password)) {
            dispatch(PasswordInvalid)
            return
        }
        // Dispatched before the login work starts, so the state shows loading while LoginJob runs.
        dispatch(LoadingStarted)
        val credentials = Credentials(email, password)
        withContext(dispatchers.default, LoginJob(this, credentials, email, password))
    }

    /**
     * Launches on the main dispatcher explicitly, so callers on another dispatcher still get
     * LoginErrorJob run on main.
     */
    fun showLoginError(error: Throwable) {
        scope.launch(dispatchers.main, block = LoginErrorJob(this, error))
    }

    /**
     * Maps a switcher result for one source to a catalog result. Confirmed and Mismatch keep the
     * reported state, the timeout result becomes a TIMEOUT failure and Failed becomes SEND_FAILED.
     */
    fun toSwitchOutcome(result: SwitchResult, source: DataSource): CatalogResult {
        return when (result) {
            is Confirmed -> SwitchConfirmed(source, result.state)
            is Mismatch -> SwitchMismatch(source, result.state)
            // Compared by equality rather than with is, unlike the other three branches.
            NotConfirmed -> SwitchFailed(source, FailureKind.TIMEOUT)
            is Failed -> SwitchFailed(source, FailureKind.SEND_FAILED)
        }
    }

    override fun onIntent(intent: Any) {
        when (mode) {
            0 -> {
                // A mode-0 instance accepts only EvverioIntent; any other intent makes this cast
                // throw.
                val event = intent as Action
                when (event) {
                    is OnIpAddressChanged -> {
                        val token = event.value
                        dispatch(IpAddressChanged(token))
                        // The new value goes into state at once, while storing it runs separately
                        // on scope, so onIntent does not wait for the store.
                        scope.launch(block = SaveLoginTokenJob(this, token))
                    }
                    OnCheckConnection -> {
                        val token = (currentState() as EvveRioSettingsScreenState).ipAddress
                        // A blank address starts nothing: neither CheckStarted nor ConnectJob.
                        if (token.isNotBlank()) {
                            dispatch(EvveRioSettingsMsg.CheckStarted)
                            scope.launch(block = ConnectJob(this, token))
                        }
                    }
                    OnRefreshCatalog -> {
                        val token = (currentState() as EvveRioSettingsScreenState).ipAddress
                        if (token.isNotBlank()) {
                            dispatch(EvveRioSettingsMsg.MetricsCatalogRequested)
                            // The refresh uses the same address, passed to SyncUnitsJob as its
                            // source.
                            scope.launch(block = SyncUnitsJob(this, token))
                        }
                    }
                    OnOpenIntegration -> {
                        val access = (currentState() as EvveRioSettingsScreenState).accessOutcome
                        // Only PurchaseRequired and Unavailable react; any other outcome does
                        // nothing.
                        if (access is PurchaseRequired) {
                            (navigation as NavigationCallback).invoke()
                        } else if (access is Unavailable) {
                            (messageHandler as TextCallback).invoke(access.message)
                        }
                    }
                    OnCheckAccess -> {
                        // May also start a connection, when access redirects and an address was
                        // stored.
                        scope.launch(block = CheckEvverioJob(this))
                    }
                    is OnConfigStep -> {
                        val seen = seenSources as LinkedHashSet<DataSource>
                        val source = event.source
                        // Marks the source as seen, then moves its draft config index by delta,
                        // floored at 0 but not capped here. Index 1 with delta -3 gives 0, and
                        // index 2 with delta 1 gives 3.
                        seen.add(source)
                        // A source with no entry in state starts from a default
                        // EvveRioSourceScreensUi.
                        val sourceState = (currentState() as EvveRioSettingsScreenState).sources[source] ?: EvveRioSourceScreensUi()
                        dispatch(DraftConfigChanged(source, max(0, sourceState.draftConfigIndex + event.delta)))
                        // A confirmed switch is reset, since the draft now differs from what was
                        // applied.
                        if (sourceState.switchState == EvveRioSwitchState.Confirmed) {
                            dispatch(SwitchReset(source))
                        }
                    }
                    is OnScreenStep -> {
                        val seen = seenSources as LinkedHashSet<DataSource>
                        val sources = (currentState() as EvveRioSettingsScreenState).sources
                        val source = event.source
                        val sourceState = sources[source] ?: EvveRioSourceScreensUi()
                        var count = sourceState.screensCount
                        // Steps only when the source reports at least one screen. With a count of
                        // 0, nothing is dispatched and the source is not marked seen.
                        if (count > 0) {
                            seen.add(source)
                            count--
                            val maxSelection = max(0, count)
                            // The draft screen index is clamped to 0..count-1: with 3 screens,
                            // index 2 with delta 1 stays 2, and index 0 with delta -1 stays 0.
                            dispatch(
                                DraftScreenChanged(
                                    source,
                                    (sourceState.draftScreenIndex + event.delta).coerceIn(0, maxSelection)
                                )
                            )
                            if (sourceState.switchState == EvveRioSwitchState.Confirmed) {
                                dispatch(SwitchReset(source))
                            }
                        }
                    }
                    is OnApplyConfig -> {
                        val token = (currentState() as EvveRioSettingsScreenState).ipAddress
                        if (token.isNotBlank()) {
                            val sources = (currentState() as EvveRioSettingsScreenState).sources
                            val source = event.source
                            val sourceState = sources[source] ?: EvveRioSourceScreensUi()
                            // SwitchStarted is dispatched before the job launches. While a source
                            // is Switching, emitSourceStates leaves its state alone.
                            dispatch(SwitchStarted(source))
                            // Sends the draft config index, not the one last reported by
                            // telemetry.
                            scope.launch(block = ApplyIntervalJob(this, token, source, sourceState.draftConfigIndex))
                        }
                    }
                    is OnApplyScreen -> {
                        val token = (currentState() as EvveRioSettingsScreenState).ipAddress
                        if (token.isNotBlank()) {
                            val sources = (currentState() as EvveRioSettingsScreenState).sources
                            val source = event.source
                            val sourceState = sources[source] ?: EvveRioSourceScreensUi()
                            dispatch(SwitchStarted(source))
                            // Sends the draft screen index, in the same way as OnApplyConfig.
                            scope.launch(block = ApplySelectionJob(this, token, source, sourceState.draftScreenIndex))
                        }
                    }
                }
            }
            else -> {
                // A mode-1 instance accepts only LoginIntent; any other intent makes this cast
                // throw.
                val loginIntent = intent as LoginIntent
                when (loginIntent) {
                    is OnLoginClick -> {
                        // Submission runs as a job on scope, so onIntent returns without waiting
                        // for it.
                        scope.launch(block = SubmitLoginJob(this, loginIntent))
                    }
                    RegisterClicked -> {
                        router().navigateTo(FragmentProvider(ScreenFactory(8)))
                    }
                    ForgotPasswordClicked -> {
                        // The email typed so far is trimmed, so "  " becomes empty and then null.
                        val email = (currentState() as LoginState).email.trim().toString()
                        // An empty email is not passed on to the next screen.
                        val prefilledEmail = if (email.isNotEmpty()) email else null
                        router().navigateTo(FragmentProvider(PrefilledScreenFactory(prefilledEmail, 4)))
                    }
                    LoginBackClicked -> {
                        router().exit()
                    }
                    RestoreSession -> {
                        scope.launch(block = RestoreSessionJob(this))
                    }
                    is OnEmailChanged -> {
                        dispatch(EmailChanged(loginIntent.value))
                    }
                    is OnPasswordChanged -> {
                        dispatch(PasswordChanged(loginIntent.value))
                    }
                }
            }
        }
    }

    /**
     * Skips sources that are Switching, sends SourceTelemetryLost for a source with no telemetry
     * block and sends SourceTelemetryUpdated with the block's values for any other. isFirstData
     * stays true until an OnConfigStep or a non-empty OnScreenStep adds the source to seenSources.
     * return@forEach skips only the current source.
     */
    fun emitSourceStates(telemetry: EvveRioTelemetry) {
        DataSource.entries.forEach { source ->
            // Sources that are being applied keep their state until the apply finishes.
            if ((currentState() as EvveRioSettingsScreenState).sources[source]?.switchState == EvveRioSwitchState.Switching) return@forEach
            val block = telemetry.blocks[source] ?: run {
                dispatch(SourceTelemetryLost(source))
                return@forEach
            }
            val isFirstData = !(seenSources as LinkedHashSet<DataSource>).contains(source)
            dispatch(
                SourceTelemetryUpdated(
                    source,
                    block.configIndex,
                    block.screenIndex,
                    block.screensCount,
                    block.isActive,
                    isFirstData
                )
            )
        }
    }

    /**
     * Reads the lazy stored by the login constructor; the first call resolves the router provider.
     */
    fun router(): Router = (navigation as Lazy<*>).value as Router

    /**
     * EvveRio constructor; the telemetry and catalog observers start as soon as the view model is
     * built.
     */
    internal constructor(
        dispatchers: AppDispatchers,
        repository: Provider<*>,
        preferences: Provider<*>,
        paymentsFlowFacade: Provider<*>,
        mockServer: Provider<*>,
        evveRioMetricsProvider: Provider<*>,
        screenSwitcher: Provider<*>,
        metricsCatalogRepository: Provider<*>,
        navigation: NavigationCallback,
        messageHandler: TextCallback
    ) : super(dispatchers.main) {
        mode = 0
        this.dispatchers = dispatchers
        this.repository = repository
        this.preferences = preferences
        this.paymentsFlowFacade = paymentsFlowFacade
        this.mockServer = mockServer
        metricsProvider = evveRioMetricsProvider
        this.screenSwitcher = screenSwitcher
        this.metricsCatalogRepository = metricsCatalogRepository
        this.navigation = navigation
        this.messageHandler = messageHandler
        // Starts empty, so every source reports isFirstData until the user steps it.
        seenSources = LinkedHashSet<DataSource>()
        // Launched only after every field is assigned, since both jobs receive this view model.
        scope.launch(block = ObserveTelemetryJob(this))
        scope.launch(block = ObserveCatalogJob(this))
    }
}
