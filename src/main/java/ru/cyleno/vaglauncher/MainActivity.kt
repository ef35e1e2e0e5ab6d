/*
 * The launcher's single activity applies the stored theme and font scale before any view exists
 * and hosts a Cicerone navigator. It binds settings, CAN trace state, payment effects, pending
 * screens and pending updates to lifecycle-scoped collectors. onCreate registers the payment
 * result launchers and all collectors, and it picks the root screen only on first creation. While
 * the view model's isEnabled is false, onResume starts the CAN bus service and restarts the view
 * model's loaders and LightState subscription, and onPause cancels that subscription again. Update
 * checks are throttled in onResume by elapsed realtime and a compare-and-set guard, the widget
 * host listens only between onStart and onStop, and each focus gain hides the system bars again.
 */
package ru.cyleno.vaglauncher

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import state.MainUiState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.payment2.InAppPaymentsRepository
import app.payment2.UiEffectController
import vehicle.display.LightState
import kotlinx.coroutines.Job
import ru.cyleno.vaglauncher.core.logger.Logger
import app.di.MainViewModel
import app.di.StopCanTraceRecordingCoroutine
import app.di.UpdateDialogCoroutine
import app.update.AppUpdate
import app.di.BackgroundImageUpdater
import app.di.DialogEventHandler
import app.di.RecreateOnChangeHandler
import app.launcher.UiConfigurationSnapshot
import app.payment.DialogPayload
import app.payment.ErrorInfo
import app.payment.Payload
import app.payment.TextPayload
import app.trace.CanTraceController
import app.trace.CanTraceState
import app.trace.Failed
import app.trace.Finalizing
import app.trace.Running
import android.widget.Toast
import ru.cyleno.vaglauncher.databinding.ActivityMainBinding
import ru.cyleno.vaglauncher.navigation.AppLauncher
import app.navigation.ScreenNavigator
import app.launcher.actions.ScreenSpec
import app.payment2.PaymentsHost
import app.canbus2.CanBusServiceStarter
import app.settings5.SettingsStore
import app.launcher.UiThemeHolder
import ru.cyleno.vaglauncher.ui.cantrace.DisplayIndicatorState
import ru.cyleno.vaglauncher.ui.cantrace.IndicatorAction
import appupdate.AppUpdateController
import app.widget5.WidgetHostController
import app.widgets.cleanup.StartupWidgetReconciler
import app.di.SnowfallVisibilityUpdater
import app.di.WidgetBindingCollector
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

@AndroidEntryPoint(FragmentActivity::class)
@Suppress("UNCHECKED_CAST")
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var appSettingsHolder: SettingsStore
    @Inject
    internal lateinit var inAppPayments: InAppPaymentsRepository
    @Inject
    lateinit var paymentsHost: PaymentsHost

    @Inject
    lateinit var paymentsFlowFacade: UiEffectController

    @Inject lateinit var canTraceRecordingController: Provider<CanTraceController>

    @Inject
    lateinit var widgetHostController: Provider<WidgetHostController>

    @Inject
    lateinit var auxController: Provider<CanTraceController>

    @Inject
    lateinit var widgetBindingReconciler: dagger.Lazy<StartupWidgetReconciler>

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var appLauncher: AppLauncher

    @Inject
    internal lateinit var canBusServiceController: CanBusServiceStarter

    @Inject
    lateinit var router: dagger.Lazy<Router>

    /** What ClickDispatcher kind 7 reads and resets (ClickDispatcher.kt:115-128); nothing is pending at start. */
    var uiState = MainUiState(null, null, null, null, null, null)

    /**
     * The state last drawn by renderCanTraceIndicator. The click listener reads it, so a click
     * acts only on the action currently shown.
     */
    private var indicatorState: DisplayIndicatorState = DisplayIndicatorState.DEFAULT
    /**
     * The failure message logged last. Logging fires once per distinct message instead of on every
     * re-emission of the same Failed state.
     */
    private var lastErrorMessage: String? = null
    /**
     * themeResId and fontScale hold the values this instance was built with: fontScale is set in
     * attachBaseContext and themeResId in onCreate, both from the UiThemeHolder snapshot.
     */
    @JvmField var themeResId = R.style.Theme_VagComfortable_VW_Jetta
    @JvmField var fontScale = 1.0f
    internal var updateDialogShown = false
    @JvmField var recreating = false

    /**
     * This runs before onCreate, so the font scale is applied by wrapping the base context in a
     * copied Configuration rather than by mutating the shared one; with a snapshot fontScale of
     * 1.3, every sp size inflated later renders 30% larger.
     */
    override fun attachBaseContext(newBase: Context) {
        val initialState = UiThemeHolder.configFlow.value
        fontScale = initialState.fontScale

        val inflater = newBase.resources.configuration.let { Configuration(it) }
        inflater.fontScale = initialState.fontScale

        val contextWithFontScale = newBase.createConfigurationContext(inflater)
        super.attachBaseContext(contextWithFontScale)
    }

    /**
     * Created on the first onResumeFragments and reused, so the holder gets the same navigator on
     * every resume.
     */
    private val navigator: Lazy<ScreenNavigator> = lazy {
        ScreenNavigator(this)
    }

    companion object {
        val DEFAULT_MODE = 0
    }

    /**
     * One inflation of the activity layout, shared by setContentView and all renderers. It is
     * first touched after setTheme, so the inflated views use the chosen theme.
     */
    internal val canTraceBinding: Lazy<ActivityMainBinding> = lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * viewModels() keeps the same instance across recreate(), so fields such as activityPaused and
     * observeJob survive a theme-driven recreation.
     */
    fun getViewModel(): MainViewModel {
        return _viewModel.value
    }

    private val _viewModel: Lazy<MainViewModel> = viewModels()

    /**
     * Built on the first animated render and reused afterwards. cancel() keeps it for a later
     * restart, and onDestroy drops it.
     */
    private var indicatorAnimator: ObjectAnimator? = null

    /**
     * Running gives a pulsing dot with a stop action, Finalizing a still dot with no action, and
     * Failed the text with a stop action but no dot. Any other state uses DEFAULT; the collector
     * in onCreate calls this only while RESUMED.
     */
    internal fun renderCanTraceIndicator(state: CanTraceState) {
        val displayState = when (state) {
            is Running -> DisplayIndicatorState(
                visible = true,
                contentDescriptionResId = R.string.can_trace_indicator_recording_content_description,
                titleResId = R.string.can_trace_indicator_recording,
                animated = true,
                dotVisible = true,
                action = IndicatorAction.STOP_RECORDING,
            )

            is Finalizing -> DisplayIndicatorState(
                visible = true,
                contentDescriptionResId = R.string.can_trace_indicator_finalizing_content_description,
                titleResId = R.string.can_trace_indicator_finalizing,
                dotVisible = true,
            )

            is Failed -> DisplayIndicatorState(
                visible = true,
                contentDescriptionResId = R.string.can_trace_indicator_failed_content_description,
                titleResId = R.string.can_trace_indicator_failed,
                action = IndicatorAction.STOP_RECORDING,
            )

            // Not recording (the recorder is not set up yet or was stopped).
            else -> DisplayIndicatorState.DEFAULT
        }
        indicatorState = displayState

        val container = canTraceBinding.value.canTraceIndicator
        container.visibility = if (displayState.visible) View.VISIBLE else View.GONE
        val action = displayState.action
        // With no action the container is disabled, unclickable and unfocusable, so the Finalizing
        // indicator ignores taps.
        container.isEnabled = action != null
        container.isClickable = action != null
        container.isFocusable = action != null
        container.contentDescription = displayState.contentDescriptionResId?.let { getString(it) }
        // A null titleResId leaves the previous text in place rather than clearing it.
        displayState.titleResId?.let { canTraceBinding.value.canTraceIndicatorText.setText(it) }
        canTraceBinding.value.canTraceIndicatorDot.visibility =
            if (displayState.dotVisible) View.VISIBLE else View.GONE

        // A non-Failed state, or a Failed one without a message, gives null, which resets the
        // dedupe; a later failure with the same text is therefore logged again.
        val message = (state as? Failed)?.failure?.message
        if (message != lastErrorMessage) {
            lastErrorMessage = message
            if (message != null) {
                Logger.e("MainActivity", "CAN trace recording failed: $message", null)
            }
        }
        // The pulse runs only when the state is visible, animated and the activity resumed; every
        // other render stops it below. The isStarted check keeps a repeated Running emission from
        // restarting the pulse mid-cycle.
        if (
            displayState.visible &&
            displayState.animated &&
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        ) {
            (indicatorAnimator
                ?: ObjectAnimator.ofFloat(canTraceBinding.value.canTraceIndicatorDot, View.ALPHA, 1f, 0.25f).apply {
                    // At 650 ms each way with REVERSE, alpha goes 1 to 0.25 and back in 1.3 s,
                    // repeating until cancelled.
                    duration = 650L
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    indicatorAnimator = this
                }).also { animator ->
                if (!animator.isStarted) {
                    animator.start()
                }
            }
            return
        }

        stopIndicatorAnimation()
    }

    /**
     * cancel() leaves alpha wherever the pulse stopped, for example 0.6, so it is set back to 1
     * for the static states.
     */
    private fun stopIndicatorAnimation() {
        indicatorAnimator?.cancel()
        canTraceBinding.value.canTraceIndicatorDot.alpha = 1f
    }

    /**
     * The dialog currently shown. onDestroy removes its dismiss listener before dismissing it, so
     * the listener does not run during teardown.
     */
    @JvmField
    internal var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is taken from the current snapshot and applied before super.onCreate and
        // inflation, so the binding inflated later picks it up.
        val initialConfig = UiThemeHolder.configFlow
        themeResId = initialConfig.value.themeId
        setTheme(themeResId)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)

        // ---------- Платежи: регистрация обработчиков результатов ----------
        paymentsHost.activity = this
        // Result launchers have to be registered before the activity reaches STARTED, which
        // onCreate guarantees; each launcher routes its result to its own handler on the host.
        paymentsHost.primaryMethod =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result -> paymentsHost.onPrimaryResult(result) }
        paymentsHost.secondaryMethod =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result -> paymentsHost.onSecondaryResult(result) }
        setContentView(canTraceBinding.value.root)

        // Each collector maps one field and drops repeats, so a settings change that touches other
        // fields neither re-applies the theme nor reloads the background.
        appSettingsHolder.settingsChannel
            .map { settings -> settings.theme }
            .distinctUntilChanged()
            .onEach(UiThemeHolder::updateTheme)
            .launchIn(lifecycleScope)

        appSettingsHolder.settingsChannel
            .map { settings -> settings.customBgUri }
            .distinctUntilChanged()
            // The first commit's frame: BackgroundImageUpdater (blank: the bundled picture, else Glide).
            .onEach(BackgroundImageUpdater(this, null) as suspend (String?) -> Unit)
            .launchIn(lifecycleScope)

        // The channel keeps no value, so the settings are loaded only once both collectors listen.
        appSettingsHolder.refresh()

        // The view model re-reads the snowfall season and setting on each settings change.
        getViewModel().connectionState
            .onEach(SnowfallVisibilityUpdater(this))
            .launchIn(lifecycleScope)

        // Пересоздаём Activity при смене темы или масштаба шрифта
        initialConfig
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            // The first commit's frame: RecreateOnChangeHandler recreates once when the loaded theme
            // or font scale differs from what this instance was built with.
            .onEach(RecreateOnChangeHandler(this, null) as suspend (UiConfigurationSnapshot) -> Unit)
            .launchIn(lifecycleScope)

        // ---------- CAN-трасса: рендер индикатора записи ----------
        canTraceRecordingController.get().recorder.get().canTraceFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach(::renderCanTraceIndicator)
            .launchIn(lifecycleScope)

        // ---------- InApp-платежи: подписка на эффекты ----------
        paymentsFlowFacade.flow
            // The first commit's frame: DialogEventHandler shows each payment effect.
            .onEach(DialogEventHandler(this, null) as suspend (Payload) -> Unit)
            .launchIn(lifecycleScope)

        // ---------- Первое создание Activity ----------
        if (savedInstanceState == null) {
            // Выставляем стартовый экран внутреннего роутера
            val router = appLauncher.router
            // This block runs only when savedInstanceState is null; after a recreate the restored
            // fragments keep the current screen, and re-rooting would discard them.
            if (getViewModel().isEnabled) {
                router.newRootScreen(ScreenSpec.Default())
            } else {
                router.newRootScreen(appLauncher.screen.value)
            }

            // Обработаем входящий Intent
            inAppPayments.proceedIntent(intent)
            // Both jobs run in the activity's lifecycle scope, so they are cancelled if the
            // activity is destroyed before they finish.
            lifecycleScope.launch { WidgetBindingCollector(this@MainActivity)(this) }
            lifecycleScope.launch {
                getViewModel().onFirstStart()
            }
        }

        // Обработка кнопки «Назад»: нажатие поглощается
        onBackPressedDispatcher.addCallback { }

        // A null screen means nothing is pending. Navigation is issued only while RESUMED, when
        // the navigator is attached.
        getViewModel().pendingScreen
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { screen ->
                if (screen != null) {
                    appLauncher.router.navigateTo(screen)
                }
            }
            .launchIn(lifecycleScope)
        // indicatorState is read at click time, so a tap that lands after the state changed to
        // Finalizing does nothing.
        canTraceBinding.value.canTraceIndicator.setOnClickListener {
            val state = indicatorState
            if (state.visible && state.action == IndicatorAction.STOP_RECORDING) {
                lifecycleScope.launch { StopCanTraceRecordingCoroutine(this@MainActivity).run() }
            }
        }
        // The update dialog flow is collected only while RESUMED, so an update found in the
        // background is shown on the next resume.
        getViewModel().updateChecker.get().pendingUpdateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach(UpdateDialogCoroutine(this, null) as suspend (AppUpdate?) -> Unit)
            .launchIn(lifecycleScope)
    }

    /** The binding the first commit's frames (BackgroundImageUpdater) read the views from. */
    fun getDashboardBinding(): ActivityMainBinding = canTraceBinding.value

    /** The same binding under the name ClickDispatcher kind 7 calls (ClickDispatcher.kt:121). */
    fun binding(): ActivityMainBinding = canTraceBinding.value

    /** Новый intent (без пересоздания Activity, если она уже была). */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.i("AppLauncher", "onNewIntent: uri = ${intent.data}")
        val currentFragment = supportFragmentManager.findFragmentById(R.id.content)
        val currentTag = currentFragment?.tag
        val testScreen = appLauncher.screen.value
        // The router backs up to the current screen only when the fragment shown under
        // R.id.content carries a different tag; when that screen is already on top, the back stack
        // is left unchanged.
        if (testScreen.screenKey != currentTag) {
            appLauncher.router.backTo(appLauncher.screen.value)
        }
        inAppPayments.proceedIntent(intent)
    }

    override fun onDestroy() {
        stopIndicatorAnimation()
        // Clearing the reference lets the animator, and the dot view it targets, be released with
        // this instance.
        indicatorAnimator = null
        alertDialog?.setOnDismissListener(null)
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroy()
    }

    /**
     * Removing the navigator makes Cicerone buffer router commands issued while paused instead of
     * running them against a paused fragment manager.
     */
    override fun onPause() {
        stopIndicatorAnimation()
        super.onPause()
        // Отключаемся от работы с Navigator
        navigatorHolder.removeNavigator()
        val viewModel = getViewModel()
        // activityPaused tells onResume to restart the view model's work. With isEnabled true the
        // method returns here and the CAN subscriptions are left alone.
        viewModel.activityPaused = true
        if (viewModel.isEnabled) {
            return
        }

        // Отменяем активные подписки на CAN-события
        val canEvents = viewModel.carLightsHelper
        // Only active Jobs are cancelled. The list is then cleared, so the next onResume starts
        // from an empty set and LightState collectors do not accumulate.
        for (job in canEvents.pendingEvents) {
            if (job is Job && job.isActive) {
                job.cancel(null)
            }
        }
        canEvents.pendingEvents.clear()
    }

    override fun onResume() {
        super.onResume()
        // The service start is requested on every resume while isEnabled is false.
        if (!getViewModel().isEnabled) {
            canBusServiceController.startService()
        }
        val viewModel = getViewModel()
        val updateChecker = viewModel.updateChecker.get()
        // compareAndSet subscribes the checker to the update flow once, even across repeated
        // resumes and recreated activities.
        if (updateChecker.subscribed.compareAndSet(false, true)) {
            updateChecker.repository.get().updateFlow
                .onEach { update -> updateChecker.onUpdate(update) }
                .launchIn(updateChecker.scope)
        }
        updateChecker.scope.launch { updateChecker.refreshState() }
        // Проверка обновлений не чаще одного раза за CHECK_INTERVAL_MS
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // A check runs when none has run yet (lastCheckTime 0) or CHECK_INTERVAL_MS has passed,
        // and none is in progress. With the last check at 10000 ms, a resume at 10000 +
        // CHECK_INTERVAL_MS - 1 skips. elapsedRealtime is monotonic, so wall-clock changes do not
        // shift the throttle.
        if ((updateChecker.lastCheckTime == 0L ||
                    elapsedRealtime - updateChecker.lastCheckTime >= AppUpdateController.CHECK_INTERVAL_MS) &&
            updateChecker.checkInProgress.compareAndSet(false, true)
        ) {
            updateChecker.lastCheckTime = elapsedRealtime
            updateChecker.checkForUpdates()
        }
        // The view model's work restarts only after a pause recorded by onPause. observeState is
        // relaunched only when its previous job is missing or finished, so repeated resumes do not
        // stack observers.
        if (!viewModel.isEnabled && viewModel.activityPaused) {
            viewModel.activityPaused = false
            viewModel.viewModelScope.launch { viewModel.refreshState() }
            val observeJob = viewModel.observeJob
            if (observeJob == null || !observeJob.isActive) {
                viewModel.observeJob = viewModel.viewModelScope.launch { viewModel.observeState() }
            }
            viewModel.viewModelScope.launch { viewModel.restoreState() }
            viewModel.viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    Logger.e("MainViewModel", "loadData failed", throwable)
                },
            ) { viewModel.loadData() }

            // Подписка на изменения CAN-событий (фары, для картинки машины)
            val canEvents = viewModel.carLightsHelper
            val scope = viewModel.viewModelScope
            // The current LightState is handled at once. Later emissions are handled on
            // Dispatchers.Default because flowOn sits after onEach, and the collecting job goes
            // into pendingEvents so that onPause can cancel it.
            val events = canEvents.canBusEvents.getStateFlow(LightState::class.java)
            val initialEvent = events.value
            scope.launch { viewModel.handleCanEvent(initialEvent) }
            canEvents.pendingEvents.add(
                events
                    .onEach { event -> viewModel.handleCanEvent(event) }
                    .flowOn(Dispatchers.Default)
                    .launchIn(scope),
            )
            viewModel.viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    Logger.e("MainViewModel", "syncData failed", throwable)
                },
            ) { viewModel.syncData() }
        }
    }

    /**
     * The navigator is attached after the fragments resume, so router commands buffered while
     * paused run on a fragment manager that accepts transactions.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator.value)
    }

    /**
     * runCatching logs a failure of startListening instead of letting it crash the activity at
     * start.
     */
    override fun onStart() {
        super.onStart()
        val controller = widgetHostController.get()
        runCatching { controller.appWidgetHost.startListening() }
            .onFailure { error ->
                Logger.e("WidgetHostControllerImpl", "startListening() упал", error)
            }
    }

    /**
     * The host stops listening before super.onStop, mirroring onStart, and a failure here is
     * logged rather than thrown.
     */
    override fun onStop() {
        val controller = widgetHostController.get()
        runCatching { controller.appWidgetHost.stopListening() }
            .onFailure { error ->
                Logger.e("WidgetHostControllerImpl", "stopListening() упал", error)
            }
        super.onStop()
    }

    /**
     * Runs when the user leaves by their own action, for example Home; onExit is optional and is
     * skipped when null.
     */
    override fun onUserLeaveHint() {
        appLauncher.onExit?.invoke()
        super.onUserLeaveHint()
    }

    /**
     * The bars are hidden again on each focus gain because dialogs or system gestures can reveal
     * them. Below API 30 the legacy immersive flags are used, otherwise the insets controller,
     * which is skipped while null.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            val window = window
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_IMMERSIVE
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                        )
            } else {
                window.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            }
        }
    }
}
