/*
 * Stores sixteen untyped slots that are filled by one of two constructors. The first fills them
 * with auth APIs, configuration and a cached config provider, which the repository factory methods
 * read. The second fills them with coroutine, routing and session objects plus a new Mutex and
 * state flows, then launches the session start coroutine. Accessors and factories cast slots back
 * to one constructor's types, so each works only on an instance built by that constructor;
 * otherwise the cast throws ClassCastException.
 */
package ru.fp.sdk.corext

import com.bumptech.glide.c_2
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import di.ProviderModule
import di.RepositoryFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import navigation.Navigator
import spay.payment.BnplPaymentCoroutine
import spay.payment.DependencyProvider
import repository.CompositeRepository
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.events.BusinessLogicEventSubscriber
import ru.evtatia.sdk.auth.location.LocationHeaderManager
import ru.evtatia.sdk.yooprofiler.YooProfiler
import ru.fp.sdk.corext.SessionManager2
import source.ValueSource
import time.ServerTimeRepository

/**
 * Holds either the auth repository dependencies (first constructor) or the session state
 * (second constructor); each slot is read according to the constructor that filled it.
 */
class AuthSessionController {
    /**
     * Slot names follow the first constructor's parameters, but there scope and timeoutMs hold the
     * enrollment and account APIs, and the second constructor puts unrelated objects in every
     * slot.
     */
    val scope: Any?
    val apiClient: Any?
    val serverTimeRepository: Any?
    val isEnabled: Any?
    val registrationApi: Any?
    val config: Any?
    val locationHeaderManager: Any?
    val loginApi: Any?
    val profiler: Any?
    val resultData: Any?
    val activity: Any?
    val passwordRecoveryApi: Any?
    val analyticsLogger: Any?
    val eventSubscriber: Any?
    val timeoutMs: Any?
    val lastUpdateTime: Any?

    constructor(
        glideModule: c_2,
        repositoryFactory: RepositoryFactory,
        providerModule: ProviderModule,
        secondRepositoryFactory: RepositoryFactory,
        secondGlideModule: c_2,
        thirdGlideModule: c_2,
        secondProviderModule: ProviderModule,
        fourthGlideModule: c_2,
        thirdRepositoryFactory: RepositoryFactory,
        passwordEnterModule: ru.evtatia.sdk.auth.password.enter.di.b_2,
        fourthRepositoryFactory: RepositoryFactory,
        oauthNotFoundModule: ru.evtatia.sdk.auth.oauth.notFound.di.a_2,
        thirdProviderModule: ProviderModule,
        fourthProviderModule: ProviderModule,
        activity: AuthEntryActivity,
        config: Lazy<Config>,
        resultData: ResultData,
        enrollmentApi: ru.evtatia.sdk.auth.api.enrollment.a_2,
        registrationApi: ru.evtatia.sdk.auth.api.registrationV2.api.a_2,
        loginApi: ru.evtatia.sdk.auth.api.login.a_2,
        accountApi: ru.evtatia.sdk.auth.api.account.a_2,
        passwordRecoveryApi: ru.evtatia.sdk.auth.api.passwordRecovery.a_2,
        profiler: YooProfiler,
        serverTimeRepository: ServerTimeRepository,
        analyticsLogger: AnalyticsLogger,
        apiClient: ru.evtatia.sdk.auth.api.d_2,
        isEnabled: Boolean?,
        eventSubscriber: BusinessLogicEventSubscriber,
        locationHeaderManager: LocationHeaderManager,
    ) {
        scope = enrollmentApi
        this.apiClient = apiClient
        this.serverTimeRepository = serverTimeRepository
        this.isEnabled = isEnabled
        this.registrationApi = registrationApi
        this.config = config
        this.locationHeaderManager = locationHeaderManager
        this.loginApi = loginApi
        this.profiler = profiler
        this.resultData = resultData
        this.activity = activity
        this.passwordRecoveryApi = passwordRecoveryApi
        this.analyticsLogger = analyticsLogger
        this.eventSubscriber = eventSubscriber
        timeoutMs = accountApi
        // DoubleCheck.provider wraps the config-backed DependencyProvider, so its instance is
        // created on the first get and reused after that.
        lastUpdateTime = DoubleCheck.provider(DependencyProvider(InstanceFactory.create(config), 9))
    }

    constructor(
        coroutineRunner: CoroutineRunner,
        actionDispatcher: ActionDispatcher,
        sessionManager: SessionManager2,
        stateStore: StateStore,
        configurationStore: ConfigurationStore,
        errorReporter: ErrorReporter,
        screenRouter: Router,
        screenNavigator: Navigator,
        primarySource: ValueSource,
        secondarySource: ValueSource,
    ) {
        scope = coroutineRunner
        apiClient = actionDispatcher
        serverTimeRepository = sessionManager
        isEnabled = stateStore
        registrationApi = configurationStore
        config = errorReporter
        locationHeaderManager = screenRouter
        loginApi = screenNavigator
        profiler = primarySource
        resultData = secondarySource
        // From here the slots hold session state: activity is the lock behind mutex,
        // passwordRecoveryApi is the loading flag starting at false, and the next two flows start
        // as null.
        activity = Mutex()
        passwordRecoveryApi = MutableStateFlow(false)
        analyticsLogger = MutableStateFlow<Any?>(null)
        eventSubscriber = MutableStateFlow<Any?>(null)
        // The timeout defaults to 30000 ms and the last update time starts at 0, so the first
        // startSession sees an elapsed time far above the timeout and returns without waiting.
        timeoutMs = MutableStateFlow(30000L)
        lastUpdateTime = MutableStateFlow(0L)
        // The coroutine receives this and is launched only after all sixteen slots are assigned,
        // so it can read any of them.
        coroutineRunner.launch(SessionStartCoroutine(this, null, 0))
    }

    @Suppress("UNCHECKED_CAST")
    val loadingState: MutableStateFlow<Boolean>
        get() = passwordRecoveryApi as MutableStateFlow<Boolean>

    val router: Router
        get() = locationHeaderManager as Router

    @Suppress("UNCHECKED_CAST")
    val timestampState: MutableStateFlow<Long>
        get() = lastUpdateTime as MutableStateFlow<Long>

    val navigator: Navigator
        get() = loginApi as Navigator

    val currentScope: CoroutineRunner
        get() = scope as CoroutineRunner

    val mutex: Mutex
        get() = activity as Mutex

    /**
     * Launches the BNPL payment coroutine with kind 23 on the stored runner, so it needs an
     * instance built by the second constructor.
     */
    fun startPaymentFlow(): Job =
        (scope as CoroutineRunner).launch(BnplPaymentCoroutine(this, null, 23))

    /** Returns false for events that close the flow or report an error, true otherwise. */
    suspend fun handleEvent(event: SdkEvent): Boolean {
        // An SdkEvent type not listed below reaches the else branch, which throws
        // NoWhenBranchMatchedException instead of returning.
        when (event) {
            is NetworkErrorEvent -> {
                (config as ErrorReporter).report(event.message, event.details, event.exception)
                // The error goes to the reporter before the false result tells the caller to stop.
                return false
            }
            is CancelEvent, is CloseEvent, is BackEvent -> return false
            is LoadingEvent, is ProgressEvent -> return true
            is ActionEvent -> {
                (apiClient as ActionDispatcher).dispatch(event.action)
                // The action goes to the stored dispatcher, and true lets the flow continue.
                return true
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun startSession() {
        val now = System.currentTimeMillis()
        val lastUpdate = (lastUpdateTime as MutableStateFlow<Long>).value
        val timeout = (timeoutMs as MutableStateFlow<Long>).value
        val elapsed = now - lastUpdate
        // Waits only for the rest of the timeout: with a timeout of 30000, a last update at 10000
        // and now at 25000, elapsed is 15000 and the delay is 15000 ms. From 40000 on there is no
        // delay. The timestamp is only read here.
        if (elapsed < timeout) {
            val remaining = timeout - elapsed
            delay(if (remaining < 0L) 0L else remaining)
        }
    }

    fun createCryptogramAuthFlow(): CompositeRepository {
        // isEnabled was passed as a Boolean?, so a null value makes this cast throw, and the other
        // slots must hold the first constructor's objects.
        val enabled = isEnabled as Boolean
        val enrollmentApi = scope as ru.evtatia.sdk.auth.api.enrollment.a_2
        val client = apiClient as ru.evtatia.sdk.auth.api.d_2
        val timeRepository = serverTimeRepository as ServerTimeRepository
        // The cryptogram auth part is built from the enabled flag, the API client and the server
        // time repository, then joined with the enrollment API under kind 23.
        return CompositeRepository(
            23,
            enrollmentApi,
            ru.evtatia.sdk.auth.api.cryptogramAuth.d_2(enabled, client, timeRepository, 3),
        )
    }

    fun createLoginFlow(): AuthRepository {
        val enabled = isEnabled as Boolean
        val headerManager = locationHeaderManager as LocationHeaderManager
        // The login and recovery repositories share the client, server time repository, flag and
        // location headers, and differ only in the API slot.
        return RepositoryFactory.createLoginRepository(
            loginApi as ru.evtatia.sdk.auth.api.login.a_2,
            apiClient as ru.evtatia.sdk.auth.api.d_2,
            serverTimeRepository as ServerTimeRepository,
            enabled,
            headerManager,
        )
    }

    fun createPasswordRecoveryFlow(): RecoveryRepository {
        val enabled = isEnabled as Boolean
        val headerManager = locationHeaderManager as LocationHeaderManager
        // In instances from the second constructor, passwordRecoveryApi holds the loading flow, so
        // only first-constructor instances can build this repository.
        return RepositoryFactory.createPasswordRecoveryRepository(
            passwordRecoveryApi as ru.evtatia.sdk.auth.api.passwordRecovery.a_2,
            apiClient as ru.evtatia.sdk.auth.api.d_2,
            serverTimeRepository as ServerTimeRepository,
            enabled,
            headerManager,
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun createUserAgentFlow(): AuthRepository {
        val api = registrationApi as ru.evtatia.sdk.auth.api.registrationV2.api.a_2
        val lazyConfig = config as Lazy<Config>
        val headerManager = locationHeaderManager as LocationHeaderManager
        // Reading lazyConfig.value resolves the config on first use, and a missing user agent
        // becomes an empty string.
        return AuthRepository(api, lazyConfig.value.applicationUserAgent ?: "", headerManager, 4)
    }
}
