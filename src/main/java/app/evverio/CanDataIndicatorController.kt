/*
 * Drives one CAN data indicator view. refreshIndicator picks the source for an app id, cancels the
 * previous collection and collects the presenter's flow in scope. applyState then renders each
 * emitted state through view.post. The selected item and the view are shared with the dialog
 * listener and the list adapter. Settings writes from the UI go through launchInScope, which runs
 * them only after checkPaidAccess returns true.
 */
package app.evverio

import analytics.AnalyticsManager
import android.content.res.ColorStateList
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import app.state2.CanEventProvider
import app.concurrency.AppDispatchers
import controllers.Controller
import exhaust.ExhaustState
import exhaust.UnknownExhaustState
import app.fragment.FragmentProvider
import items.IndicatorItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.payment2.PaymentsHost
import app.payment.FileWriter2 as Granted
import app.payment.ApiResult as PaywallRequired
import app.payment.TokenOutcome
import app.payment.TokenRedirect
import app.payment.WallpaperOption
import resources.ResourceProvider
import ru.cyleno.vaglauncher.core.logger.Logger
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import screens.PaymentTokenScreen
import app.settings5.SettingsStore
import app.flow5.AppState
import app.flow5.AvailabilityState
import app.flow5.ExhaustState2
import state.IdleState
import state.IndicatorPresenter
import state.IndicatorSourceMapper
import state.UnavailableReason
import app.flow5.UnavailableState
import app.flow5.ValueState
import vehicle.display.TextHolder

/**
 * Every dependency except dispatchers is a dagger.Lazy, so it is only resolved when a method calls
 * get() on it.
 */
class CanDataIndicatorController(
    val applicationSettingsHolder: dagger.Lazy<SettingsStore>,
    val resourceProvider: dagger.Lazy<ResourceProvider>,
    val analyticsManager: dagger.Lazy<AnalyticsManager>,
    val applicationsProvider: dagger.Lazy<ApplicationsProvider>,
    val canBusEventsProvider: dagger.Lazy<CanEventProvider>,
    val exhaustStateProvider: dagger.Lazy<*>,
    val vinCodeHelper: dagger.Lazy<*>,
    val dispatchers: AppDispatchers,
    val router: dagger.Lazy<com.github.terrakok.cicerone.Router>,
    val paymentsFlowFacade: dagger.Lazy<PaymentsHost>,
    val indicatorPresenter: dagger.Lazy<IndicatorPresenter>,
    val indicatorSourceMapper: dagger.Lazy<IndicatorSourceMapper>
) : Controller {

    /**
     * While this is null, rendering is skipped, but the settings changes in applyState still
     * happen.
     */
    var indicatorView: CanDataIndicatorView? = null
    /**
     * refreshIndicator cancels this before starting a new collection, so an older flow stops
     * feeding the view.
     */
    var refreshJob: Job? = null
    var collectedResult: TextHolder? = null
    /**
     * The list adapter compares rows to this by identity to decide which one is checked; it is
     * cleared when the chosen app is removed.
     */
    var selectedItem: IndicatorItem? = null
    /**
     * Created on first use; the SupervisorJob keeps one failing child coroutine from cancelling
     * the others.
     */
    val scope: CoroutineScope by lazy { CoroutineScope(dispatchers.main + SupervisorJob()) }
    val tintColor: ColorStateList by lazy { resourceProvider.get().indicatorTint }
    /**
     * Keeps the last ExhaustState2 value even when no view is attached.
     */
    var state: ExhaustState = UnknownExhaustState

    /**
     * Every branch returns except UnavailableState, which falls through to showEmpty. For example,
     * appId "left" with APPLICATION_REMOVED also writes null to the "left_app" pref and clears
     * selectedItem.
     */
    suspend fun applyState(state: AvailabilityState, appId: String) {
        when (state) {
            IdleState -> {
                indicatorView?.let { view -> view.post { view.showEmpty() } }
                return
            }
            is ValueState -> {
                indicatorView?.let { view ->
                    val tint = tintColor
                    view.post { view.showValue(state.iconRes, state.text, tint) }
                }
                return
            }
            is AppState -> {
                val icon = applicationsProvider.get().getIcon(state.packageName)
                // Copying through the constant state gives the view its own drawable; a missing
                // icon or a missing constant state shows null.
                val drawable = icon?.mutate()?.constantState?.newDrawable()
                indicatorView?.let { view -> view.post { view.showDrawable(drawable) } }
                return
            }
            is ExhaustState2 -> {
                this.state = state.state
                indicatorView?.let { view -> view.post { view.showExhaustState(state.state) } }
                return
            }
            is UnavailableState -> {
                if (state.reason == UnavailableReason.APPLICATION_REMOVED) {
                    applicationSettingsHolder.get().writePref("${appId}_app", null)
                    selectedItem = null
                }
            }
        }
        indicatorView?.let { view -> view.post { view.showEmpty() } }
    }

    /**
     * selectedItem is updated even when it is null. Without an item or a request, the view shows
     * empty and no new job starts.
     */
    suspend fun refreshIndicator(appId: String) {
        refreshJob?.cancel()
        val itemType = indicatorSourceMapper.get().findItem(appId)
        selectedItem = itemType
        val config = if (itemType == null) null else indicatorSourceMapper.get().loadRequest(itemType, appId)
        if (config == null) {
            indicatorView?.let { view -> view.post { view.showEmpty() } }
            return
        }
        val flow = indicatorPresenter.get().observe(config)
        // Each emission is applied with this appId until the next refresh cancels the job.
        refreshJob = flow.onEach { applyStateCoroutine(it, appId) }.launchIn(scope)
    }

    /**
     * Returns true only for Granted. The paywall and token redirect outcomes navigate to a screen
     * before returning false, and TokenOutcome is logged.
     */
    suspend fun checkPaidAccess(): Boolean = when (val outcome = paymentsFlowFacade.get().reportOutcome(WallpaperOption.EVVERIO_INTEGRATION)) {
        Granted -> true
        PaywallRequired -> {
            router.get().navigateTo(FragmentProvider(5))
            false
        }
        is TokenRedirect -> {
            router.get().navigateTo(PaymentTokenScreen(outcome.token, 0))
            false
        }
        is TokenOutcome -> {
            Logger.e("CanDataIndicatorController", "Failed to check evveRio paid access: ${outcome.token}", null)
            false
        }
        else -> false
    }

    // Runs the block in the controller scope once the paid access check passes.
    fun launchInScope(block: suspend CoroutineScope.() -> Unit) {
        scope.launch {
            if (checkPaidAccess()) {
                block()
            }
        }
    }
}
