package app.events

import app.auth.Credentials
import app.canbus.diagnostics.DataSource
import app.canbus.diagnostics.EvveRioTelemetry
import app.concurrency.AppDispatchers
import app.di.ProviderGetter
import app.login.LoginErrorJob
import app.error.LoginIntent
import app.login.LoginJob
import app.login.LoginMutation
import app.error.LoginState
import app.login.RestoreSessionJob
import app.login.SubmitLoginJob
import app.evverio.switcher.Confirmed
import app.evverio.switcher.Failed
import app.evverio.switcher.Mismatch
import app.evverio.switcher.NotConfirmed
import app.evverio.switcher.SwitchResult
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
     * Fixed by the constructor that was used; onIntent and the field casts below all depend on it.
     */
    val mode: Int
    val dispatchers: AppDispatchers
    /**
     * These fields hold different types per mode: in mode 1 the last four hold Lazy values, while
     * in mode 0 they hold a Provider, a NavigationCallback, a TextCallback and a LinkedHashSet.
     */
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
     * In mode 0 this holds the sources the user has adjusted; telemetry for a source not in it is
     * flagged as first data.
     */
    val seenSources: Serializable

    /**
     * Login constructor; the four values wrapped in lazy are fetched only when first read.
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
        metricsCatalogRepository = lazy(ProviderGetter(loginUseCase, 12))
        navigation = lazy(ProviderGetter(router, 13))
        messageHandler = lazy(ProviderGetter(emailValidator, 14))
        seenSources = lazy(ProviderGetter(passwordValidator, 15)) as Serializable
    }

    /**
     * Email is checked before password, and the first invalid field dispatches its error and
     * returns, so Loading is never dispatched for invalid input.
     */
    suspend fun submitLogin(intent: LoginIntent.Submit) {
        val email = intent.email.trim().toString()
        val isEmailValid = ((messageHandler as Lazy<*>).value as EmailValidator).invoke(email)
        if (!isEmailValid) {
            dispatch(LoginMutation.InvalidEmail)
            return
        }
        val password = intent.password.trim().toString()
        if (!((seenSources as Lazy<*>).value as PasswordValidator).invoke(password)) {
            dispatch(LoginMutation.InvalidPassword)
            return
        }
        dispatch(LoginMutation.Loading)
        val credentials = Credentials(email, password)
        // LoginJob runs on the default dispatcher and receives the trimmed email and password.
        withContext(dispatchers.default, LoginJob(this, credentials, email, password))
    }

    fun showLoginError(error: Throwable) {
        // The error job is launched on the main dispatcher whatever thread calls this.
        scope.launch(dispatchers.main, block = LoginErrorJob(this, error))
    }

    /**
     * Confirmed and Mismatch keep the result value; NotConfirmed and Failed both become
     * SwitchFailed, told apart only by the reason.
     */
    fun toSwitchOutcome(result: SwitchResult, source: DataSource): SwitchOutcome {
        return when (result) {
            is Confirmed -> SwitchConfirmed(source, result.value)
            is Mismatch -> SwitchMismatch(source, result.value)
            NotConfirmed -> SwitchFailed(source, FailureReason.NOT_CONFIRMED)
            is Failed -> SwitchFailed(source, FailureReason.REQUEST_FAILED)
        }
    }

    override fun onIntent(intent: Any) {
        when (mode) {
            0 -> {
                // A mode-0 instance accepts only EvverioIntent; any other intent makes this cast
                // throw.
                val event = intent as EvverioIntent
                when (event) {
                    is EvverioIntent.TokenChanged -> {
                        val token = event.token
                        // The state is updated before the save is launched, so the field does not
                        // wait for storage.
                        dispatch(TokenUpdated(token))
                        scope.launch(block = SaveLoginTokenJob(this, token))
                    }
                    EvverioIntent.Connect -> {
                        val token = (currentState() as EvverioState).token
                        // With a blank token the intent is dropped and nothing is dispatched; the
                        // apply intents below follow the same rule.
                        if (token.isNotBlank()) {
                            dispatch(Connecting)
                            scope.launch(block = ConnectJob(this, token))
                        }
                    }
                    EvverioIntent.RefreshCatalog -> {
                        val token = (currentState() as EvverioState).token
                        if (token.isNotBlank()) {
                            dispatch(CatalogRefreshing)
                            scope.launch(block = SyncUnitsJob(this, token))
                        }
                    }
                    EvverioIntent.OpenIntegration -> {
                        val access = (currentState() as EvverioState).access
                        // Any other access value makes this intent do nothing.
                        if (access is PurchaseRequired) {
                            (navigation as NavigationCallback).invoke()
                        } else if (access is Unavailable) {
                            (messageHandler as TextCallback).invoke(access.message)
                        }
                    }
                    EvverioIntent.CheckAccess -> {
                        scope.launch(block = CheckEvverioJob(this))
                    }
                    is EvverioIntent.AdjustInterval -> {
                        // Once added, later telemetry for this source is no longer flagged as
                        // first data.
                        val seen = seenSources as LinkedHashSet<DataSource>
                        val source = event.source
                        seen.add(source)
                        val sourceState = (currentState() as EvverioState).sources[source] ?: SourceState()
                        // The interval never drops below 0, so interval 100 with delta -150 gives
                        // 0; no upper bound is applied.
                        dispatch(IntervalChanged(source, max(0, sourceState.interval + event.delta)))
                        // The check uses the status read before IntervalChanged, so only a source
                        // already applied is marked edited.
                        if (sourceState.status is SourceStatus.Applied) {
                            dispatch(MarkEdited(source))
                        }
                    }
                    is EvverioIntent.AdjustSelection -> {
                        val seen = seenSources as LinkedHashSet<DataSource>
                        val sources = (currentState() as EvverioState).sources
                        val source = event.source
                        val sourceState = sources[source] ?: SourceState()
                        var count = sourceState.optionCount
                        // A source with no options is left untouched and is not added to the seen
                        // set.
                        if (count > 0) {
                            seen.add(source)
                            count--
                            val maxSelection = max(0, count)
                            // The selection is clamped to 0..optionCount-1; with 3 options,
                            // selection 2 plus delta 1 stays 2, and delta -5 gives 0.
                            dispatch(
                                SelectionChanged(
                                    source,
                                    (sourceState.selection + event.delta).coerceIn(0, maxSelection)
                                )
                            )
                            if (sourceState.status is SourceStatus.Applied) {
                                dispatch(MarkEdited(source))
                            }
                        }
                    }
                    is EvverioIntent.ApplyInterval -> {
                        val token = (currentState() as EvverioState).token
                        if (token.isNotBlank()) {
                            val sources = (currentState() as EvverioState).sources
                            val source = event.source
                            val sourceState = sources[source] ?: SourceState()
                            // The interval comes from the current state, or from the SourceState
                            // default when the source has no entry.
                            dispatch(ApplyStarted(source))
                            scope.launch(block = ApplyIntervalJob(this, token, source, sourceState.interval))
                        }
                    }
                    is EvverioIntent.ApplySelection -> {
                        val token = (currentState() as EvverioState).token
                        if (token.isNotBlank()) {
                            val sources = (currentState() as EvverioState).sources
                            val source = event.source
                            val sourceState = sources[source] ?: SourceState()
                            dispatch(ApplyStarted(source))
                            scope.launch(block = ApplySelectionJob(this, token, source, sourceState.selection))
                        }
                    }
                }
            }
            else -> {
                // Every mode other than 0 takes login intents.
                val loginIntent = intent as LoginIntent
                when (loginIntent) {
                    is LoginIntent.Submit -> {
                        scope.launch(block = SubmitLoginJob(this, loginIntent))
                    }
                    LoginIntent.Register -> {
                        router().navigateTo(FragmentProvider(ScreenFactory(8)))
                    }
                    LoginIntent.ForgotPassword -> {
                        val email = (currentState() as LoginState).email.trim().toString()
                        // An empty email is not passed on to the next screen.
                        val prefilledEmail = if (email.isNotEmpty()) email else null
                        router().navigateTo(FragmentProvider(PrefilledScreenFactory(prefilledEmail, 4)))
                    }
                    LoginIntent.Back -> {
                        router().exit()
                    }
                    LoginIntent.RestoreSession -> {
                        scope.launch(block = RestoreSessionJob(this))
                    }
                    is LoginIntent.EmailChanged -> {
                        dispatch(LoginMutation.EmailUpdated(loginIntent.email))
                    }
                    is LoginIntent.PasswordChanged -> {
                        dispatch(LoginMutation.PasswordUpdated(loginIntent.password))
                    }
                }
            }
        }
    }

    fun emitSourceStates(telemetry: EvveRioTelemetry) {
        // Every DataSource is visited, including ones missing from this telemetry.
        DataSource.entries.forEach { source ->
            // Sources that are being applied keep their state until the apply finishes.
            if ((currentState() as EvverioState).sources[source]?.status is SourceStatus.Applying) return@forEach
            // A source without a block gets MediaLoadFlow instead of an update, and the loop moves
            // on to the next source.
            val block = telemetry.blocks[source] ?: run {
                dispatch(MediaLoadFlow(source))
                return@forEach
            }
            // The check is made on every call, so a source counts as first data until the user
            // adjusts it.
            val isFirstData = !(seenSources as LinkedHashSet<DataSource>).contains(source)
            dispatch(
                SourceTelemetryUpdated(
                    source,
                    block.pid,
                    block.pollIntervalMs,
                    block.errorsLast100,
                    block.isActive,
                    isFirstData
                )
            )
        }
    }

    /**
     * Only valid in mode 1; in mode 0 this field holds a NavigationCallback and the cast throws.
     */
    fun router(): Router = (navigation as Lazy<*>).value as Router

    /**
     * EvveRio constructor; the telemetry and catalog observers start as soon as the view model is
     * built.
     */
    constructor(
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
        seenSources = LinkedHashSet<DataSource>()
        scope.launch(block = ObserveTelemetryJob(this))
        scope.launch(block = ObserveCatalogJob(this))
    }
}
