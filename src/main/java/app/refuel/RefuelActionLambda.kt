/*
 * Lets a single FlowCollector class serve many unrelated flows. The constructor takes a target
 * object and an integer kind. On each emission, emit casts the value and the target to the types
 * that kind expects and applies the value to the target. The branches update view-model state,
 * navigate, start billing purchases, bind payment screens or subscribe to event streams. Kind 0,
 * also chosen by the secondary constructor, saves detected refuels and logs failures that are not
 * cancellation. Each creator must pair a kind with the target type its branch casts to, or the
 * first emission fails with a ClassCastException.
 */
package app.refuel

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import app.analytics.PurchaseErrorEvent
import app.analytics.PurchaseEvent
import app.billing.BillingDismissed
import app.billing.BillingEvent
import app.billing.BillingResult
import app.billing.BillingUnavailable
import app.billing.ProductChosen
import app.billing.PurchaseCompleted
import app.billing.PurchaseFailed
import app.billing.navigation.BillingNavigator
import app.compose.support.CryptogramAuthUi
import app.compose.text.CryptogramAuthDeps
import app.dashboard.SendTrackInfoToDashboardUseCase2
import app.flow3.CustomPageState
import app.flow3.CustomPageViewModel
import app.flow3.EditingLockChanged
import app.fuel.FuelQuality
import app.fuel.FuelQualityUi
import app.callbacks.FragmentCallbacks
import app.navigation.command.ForwardCommand
import app.payment2.PaymentsHost
import app.refuel.detected.RefuelEvent
import app.refuel2.RefuelSample
import app.refuel2.SimpleRefuelControllerImpl
import app.screens.TabMediaScreens
import app.screens.main.MainScreens
import app.screens.purchase.PurchaseScreens
import We.SettingsIndicatorsViewModel
import app.sources.LoadSourceIntent
import app.sources.ScreenSourceHolder
import app.sources.SourceItem
import app.sources.SourceLoading
import app.sources.SourcesState
import app.sources.events.SourceEvent
import app.sources.events.SourceSelected
import app.sources.events.SourceUpdated
import app.sources.events.SourcesRefresh
import app.sources.events.SourcesReload
import app.sources.model.SourceKind
import app.store.FinalState
import app.store.NetworkHolder
import app.tabmedia.TabMediaBack
import app.tabmedia.TabMediaEvent
import app.tabmedia.TabMediaOpen
import app.tabmedia.TabMediaScreenHolder
import app.trace.BenchmarkReason
import app.trace.CanTraceController
import app.trace.CanTraceRecorder
import app.trace.DisableEvent
import app.trace.RecordingEvent
import app.track.TrackInfo
import app.ui2.SettingsWallpapersViewModel
import donations.DonationsListViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import spay.payment.ActivationStateHolder
import spay.payment.AppLogger
import spay.payment.BalanceStateHolder
import spay.payment.BannerViews
import spay.payment.BaseFragment
import spay.payment.ClientData
import spay.payment.ClientInfoBinding
import spay.payment.ClientInfoFragment
import spay.payment.EventStream
import spay.payment.FakeBankFragment
import spay.payment.FragmentClickListeners
import spay.payment.FraudMonBinding
import spay.payment.FraudMonDenyBlockFragment
import spay.payment.FraudMonDenyFragment
import spay.payment.FraudMonFragment
import spay.payment.FraudMonOtpReviewFragment
import spay.payment.FraudMonScreen
import spay.payment.FraudReviewHintFragment
import spay.payment.IssueCardVisibility
import spay.payment.LinkCardBinding
import spay.payment.PaymentEventSink
import spay.payment.PaymentState3
import spay.payment.PaymentWebViewClient
import spay.payment.ScreenData
import spay.payment.SdkEnvironment
import spay.payment.SessionInfoBinding
import spay.payment.SessionInfoFragment
import spay.payment.SlupViews
import spay.payment.SpayErrors
import spay.payment.StreamCollectors
import spay.payment.TdsBinding
import spay.payment.TdsBindingFragment
import spay.payment.TdsViewModel
import spay.payment.ValidDataBinding
import spay.payment.ValidDataFragment
import spay.payment.ValidDataUiState
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import spay.sdk.RedirectActivity
import spay.sdk.domain.model.FakeBankAuthData

/**
 * Flow collector whose handling of each emitted value is selected by [kind];
 * [target] is the object the emitted value is applied to.
 */
class RefuelActionLambda(
    val target: Any?,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * The scope argument is not stored. This constructor fixes kind 0, so every emitted value goes
     * to onRefuelDetected with the handler as target.
     */
    constructor(
        scope: CoroutineScope,
        target: DetectedRefuelHandler,
    ) : this(target, 0)

    /**
     * Casts happen per emission, so a value of the wrong type fails only when it arrives. An
     * exception thrown directly by a branch propagates into the collecting flow and ends it. Kind
     * 0 logs its failures instead, and kinds 3, 11 and 12 move their work into launched
     * coroutines.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onRefuelDetected(value as RefuelEvent)
            1 -> {
                // The update lambda ignores the previous state, so the new state depends only on
                // this StatusUpdate. MutableStateFlow.update may re-run the lambda if another
                // writer changes the state at the same time.
                val update = value as StatusUpdate
                (target as StatusViewModel).uiState.update { com.bumptech.glide.d_2.C(update) }
            }
            2 -> SendTrackInfoToDashboardUseCase2.handleSpan(
                target as SendTrackInfoToDashboardUseCase2,
                value as TrackInfo,
            )
            // Launching in the host's scope lets emit return without waiting for handleResult.
            // Failures surface in that scope, not in this collector, and several results may be
            // handled concurrently.
            3 -> {
                val result = value as BillingResult
                val host = target as PaymentsHost
                host.scope.launch { host.handleResult(result) }
            }
            // Only the newest quality is kept; each emission overwrites the previous one.
            4 -> (target as FuelQualityUi).latest.set(value as FuelQuality)
            5 -> {
                val deps = target as CryptogramAuthDeps
                // Below SDK 34 the emission does nothing. In this kind the emitted value is never
                // read, so each emission only triggers the call.
                if (Build.VERSION.SDK_INT >= 34) {
                    deps.inputMethodManager().startStylusHandwriting(deps.view as View)
                }
            }
            // Any Number is accepted and converted, e.g. Int 3 becomes 3.0f, and a Double 2.75
            // stays 2.75f.
            6 -> (target as CryptogramAuthUi).anchorState.setAnchor((value as Number).toFloat())
            7 -> {
                val controller = target as SimpleRefuelControllerImpl
                // The clock is read when the sample is handled, so each sample is paired with the
                // handling time.
                SimpleRefuelControllerImpl.handleRefuelEvent(
                    controller,
                    value as RefuelSample,
                    controller.clock(),
                )
            }
            8 -> {
                val locked = value as Boolean
                val viewModel = target as CustomPageViewModel
                // Locking while an item is being edited calls stopEditing before the lock change
                // is dispatched. Unlocking, or locking with no edited item, only dispatches.
                if (locked && (viewModel.state() as CustomPageState).editedItem != null) {
                    viewModel.stopEditing()
                }
                viewModel.dispatch(EditingLockChanged(locked))
            }
            9 -> {
                val holder = target as NetworkHolder
                // The network read is skipped once the cache has reached FinalState, so repeated
                // emissions after completion cost nothing.
                if (holder.cache.currentState() !is FinalState) {
                    NetworkHolder.readAndUpdate(holder, true)
                }
            }
            10 -> {
                val event = value as TabMediaEvent
                val holder = target as TabMediaScreenHolder
                // Event types other than these two are ignored. TabMediaBack is matched by
                // equality as a single object.
                when (event) {
                    is TabMediaOpen -> holder.router.execute(ForwardCommand(TabMediaScreens(event, 18)))
                    TabMediaBack -> holder.router.execute(ForwardCommand(MainScreens(7)))
                }
            }
            11 -> {
                val event = value as BillingEvent
                val viewModel = target as SettingsIndicatorsViewModel
                // A dismissal closes the billing navigator. A chosen product starts a purchase in
                // viewModelScope with the product id after a fixed prefix. Every other billing
                // event is ignored.
                if (event == BillingDismissed) {
                    (viewModel.navigator.get() as BillingNavigator).close()
                } else if (event is ProductChosen) {
                    val productId = "ym_" + event.productId
                    if (!productId.isBlank()) {
                        viewModel.viewModelScope.launch { viewModel.purchase(productId) }
                    } else {
                        Logger.w("SettingsIndicatorsViewModel", "Missing productId for direct EvtaTia purchase")
                    }
                }
            }
            12 -> {
                val event = value as BillingEvent
                val viewModel = target as SettingsWallpapersViewModel
                // Follows the same rules as kind 11, applied to the wallpapers settings view
                // model.
                if (event == BillingDismissed) {
                    (viewModel.navigator.get() as BillingNavigator).close()
                } else if (event is ProductChosen) {
                    val productId = "ym_" + event.productId
                    if (!productId.isBlank()) {
                        viewModel.viewModelScope.launch { viewModel.purchase(productId) }
                    } else {
                        Logger.w("SettingsWallpapersViewModel", "Missing productId for direct EvtaTia purchase")
                    }
                }
            }
            13 -> {
                // Each value is re-emitted unchanged into the LiveData builder scope, so the
                // LiveData mirrors the flow.
                @Suppress("UNCHECKED_CAST")
                (target as LiveDataScope<Any?>).emit(value)
            }
            14 -> {
                val event = value as SourceEvent
                val holder = target as ScreenSourceHolder
                when (event) {
                    is SourceSelected -> holder.loadSource(event.source)
                    is SourceUpdated -> holder.loadSource(event.source)
                    // Both refresh and reload request every SourceKind whose item is absent or not
                    // already loading. Example: with three kinds where one is loading and one has
                    // no item yet, two LoadSourceIntents are dispatched.
                    SourcesRefresh, SourcesReload -> {
                        // Request every source that is not already loading
                        for (sourceKind in SourceKind.entries) {
                            val item = (holder.state() as SourcesState).items[sourceKind] as SourceItem?
                            if (item?.loadState !is SourceLoading) {
                                holder.dispatch(LoadSourceIntent(sourceKind))
                            }
                        }
                    }
                }
            }
            15 -> {
                val event = value as BillingEvent
                val viewModel = target as DonationsListViewModel
                // Every branch except dismissal ends by refreshing the view-model state. A chosen
                // product also forwards to the purchase screen.
                if (event == BillingDismissed) {
                    (viewModel.navigator.get() as BillingNavigator).close()
                } else if (event is ProductChosen) {
                    DonationsListViewModel.refreshState(viewModel)
                    val navigator = viewModel.navigator.get() as BillingNavigator
                    navigator.router.execute(ForwardCommand(PurchaseScreens(6)))
                } else if (event is PurchaseCompleted) {
                    // A completion with no pending product still tracks a PurchaseEvent, using an
                    // empty id. The pending id is then cleared.
                    viewModel.analytics.track(PurchaseEvent(viewModel.pendingProductId ?: "", 4))
                    viewModel.pendingProductId = null
                    DonationsListViewModel.refreshState(viewModel)
                } else if (event is PurchaseFailed) {
                    // An error is tracked only while a purchase is pending, which prevents
                    // double-tracking for the same attempt. The message is capped at 100
                    // characters: a 250-character message keeps its first 100, and shorter ones
                    // are kept whole.
                    if (viewModel.pendingProductId != null) {
                        viewModel.analytics.track(PurchaseErrorEvent(event.message.take(100)))
                        viewModel.pendingProductId = null
                    }
                    DonationsListViewModel.refreshState(viewModel)
                } else if (event is BillingUnavailable) {
                    // Uses the same pending-purchase and 100-character rules as the PurchaseFailed
                    // branch above.
                    if (viewModel.pendingProductId != null) {
                        viewModel.analytics.track(PurchaseErrorEvent(event.message.take(100)))
                        viewModel.pendingProductId = null
                    }
                    DonationsListViewModel.refreshState(viewModel)
                } else {
                    DonationsListViewModel.refreshState(viewModel)
                }
            }
            16 -> {
                val enabled = value as Boolean
                val controller = (target as CanTraceRecorder).controller.get() as CanTraceController
                // When recording is disabled, the USER_DISABLED reason is stored on the controller
                // before DisableEvent is sent. That way the reason is already set when the event
                // is handled.
                if (enabled) {
                    controller.send(RecordingEvent)
                } else {
                    val reason = BenchmarkReason.USER_DISABLED
                    controller.setDisableReason(reason)
                    controller.send(DisableEvent(reason))
                }
            }
            17 -> {
                val data = value as FakeBankAuthData
                val fragment = target as FakeBankFragment
                // requireActivity throws if the fragment is not attached. The auth data travels to
                // RedirectActivity as an extra under the fixed key.
                fragment.requireActivity().startActivity(
                    Intent(fragment.context, RedirectActivity::class.java)
                        .putExtra("FAKE_BANK_AUTH_INTENT_KEY", data),
                )
            }
            18 -> {
                val state = value as ValidDataUiState
                // A missing binding, e.g. an emission before the view exists or after it is
                // destroyed, throws bindingNotReady out of emit and ends the collection.
                val binding = ((target as ValidDataFragment).bindingOrNull
                    ?: throw SpayErrors.bindingNotReady) as ValidDataBinding
                // Without valid data the group is hidden and only the message is updated. Title
                // and value keep whatever text they had before.
                if (state.hasValidData) {
                    binding.spayValidDataGroup.visibility = View.VISIBLE
                    binding.spayTitleText.text = state.title
                    binding.spayMessageText.text = state.message
                    binding.spayValueText.text = state.value
                } else {
                    binding.spayValidDataGroup.visibility = View.GONE
                    binding.spayMessageText.text = state.message
                }
            }
            // Each emitted string replaces the title text.
            19 -> (target as SlupViews).titleView.text = value as String
            20 -> PaymentEventSink.handleState(target as PaymentEventSink, value as PaymentState3)
            21 -> {
                val sessionId = value as String?
                val binding = ((target as SessionInfoFragment).bindingOrNull
                    ?: throw SpayErrors.bindingNotReady) as SessionInfoBinding
                val sessionView = binding.spaySllActvLocalSessionId
                // The view is shown only for a non-null, non-empty id. An empty string sets empty
                // text on a hidden view, and null leaves the previous text in place.
                sessionView.visibility = if (!sessionId.isNullOrEmpty()) View.VISIBLE else View.GONE
                if (sessionId != null) {
                    sessionView.text = sessionId
                }
            }
            // Each emitted EventStream gets its own new subscriber bound to the balance holder.
            // Several emissions therefore add several subscriptions.
            22 -> (value as EventStream).subscribe(StreamCollectors(null, target as BalanceStateHolder, 3))
            23 -> {
                val ordinal = (value as IssueCardVisibility).ordinal
                val binding = target as LinkCardBinding
                // Only ordinals 0 and 1 change visibility; any other ordinal leaves the issue-card
                // view unchanged.
                when (ordinal) {
                    0 -> binding.spayLnmcMbIssueCard.visibility = View.VISIBLE
                    1 -> binding.spayLnmcMbIssueCard.visibility = View.GONE
                }
            }
            24 -> {
                val screen = value as FraudMonScreen
                val fragment = target as FraudMonFragment
                (fragment.bindingOrNull ?: throw SpayErrors.bindingNotReady) as FraudMonBinding
                // The binding read just above only enforces that the view still exists. Screen
                // ordinals 0 to 3 each map to a new fragment and its tag, and any other ordinal
                // throws.
                val (nextFragment, tag) = when (screen.ordinal) {
                    0 -> Pair<BaseFragment, String>(FraudMonOtpReviewFragment(), "FraudMonOtpReviewFragment")
                    1 -> Pair<BaseFragment, String>(FraudReviewHintFragment(), "FraudMonReviewHintFragment")
                    2 -> Pair<BaseFragment, String>(FraudMonDenyFragment(), "FraudMonDenyFragment")
                    3 -> Pair<BaseFragment, String>(FraudMonDenyBlockFragment(), "FraudMonDenyBlockFragment")
                    else -> throw NoWhenBranchMatchedException()
                }
                // This replaces whatever occupies spay_root_fc in the parent's fragment manager.
                // commit schedules the transaction instead of running it at once.
                fragment.parentFragmentManager.beginTransaction()
                    .replace(R.id.spay_root_fc, nextFragment, tag)
                    .commit()
            }
            25 -> {
                val url = value as String
                val fragment = target as TdsBindingFragment
                fragment.viewModel() as TdsViewModel
                // The emitted URL must already carry a query string, because the parameter is
                // appended after an ampersand. Example: "…?a=1" becomes "…?a=1&returnDomain=…",
                // with the domain chosen by whether stand equals 1.
                val fullUrl = url + "&returnDomain=" +
                    if (SdkEnvironment.stand == 1) "platiecom.ru" else "ift.platiecom.ru"
                AppLogger.log(2, "loadUrl $fullUrl", "TDsBinding")
                val binding = (fragment.bindingOrNull ?: throw SpayErrors.bindingNotReady) as TdsBinding
                val webView = binding.webView
                // The web view is hidden and the progress view shown before loading. The new web
                // view client is installed before loadUrl, so it handles this load.
                webView.visibility = View.INVISIBLE
                binding.progressView.visibility = View.VISIBLE
                val callbacks = FragmentCallbacks(fragment, 19)
                webView.webViewClient = PaymentWebViewClient(fragment, callbacks, 1)
                webView.loadUrl(fullUrl)
            }
            26 -> {
                val data = value as ScreenData
                val views = target as BannerViews
                // All five banner texts are overwritten from the same ScreenData on every
                // emission.
                views.titleView.text = data.title
                views.subtitleView.text = data.subtitle
                views.amountView.text = data.amount
                views.descriptionView.text = data.description
                views.footerView.text = data.footer
            }
            27 -> {
                val clientData = value as ClientData
                val fragment = target as ClientInfoFragment
                // The client data is bound first, then the click listener is attached. Each of the
                // two steps throws bindingNotReady if the binding is gone.
                val binding = fragment.bindingOrNull ?: throw SpayErrors.bindingNotReady
                (binding as ClientInfoBinding).clientView.setClientData(clientData)
                val currentBinding = fragment.bindingOrNull ?: throw SpayErrors.bindingNotReady
                (currentBinding as ClientInfoBinding).clientView
                    .setOnClickListener(FragmentClickListeners(fragment, 0))
            }
            // Works like kind 22, but subscribes each emitted stream to the activation state
            // holder.
            28 -> (value as EventStream).subscribe(StreamCollectors(null, target as ActivationStateHolder, 10))
            else -> (target as FraudReviewHintFragment).startActivity(value as Intent)
        }
    }

    /**
     * runCatching catches every Throwable from the save. Cancellation is rethrown so the
     * collecting coroutine still stops. Any other failure is logged and emit returns normally, so
     * later refuel events are still collected.
     */
    suspend fun onRefuelDetected(event: RefuelEvent) {
        val handler = target as DetectedRefuelHandler
        val error = runCatching {
            DetectedRefuelHandler.saveDetectedRefuel(handler, event)
        }.exceptionOrNull()
        if (error != null) {
            if (error is CancellationException) {
                throw error
            }
            Logger.e("DetectedRefuelHandler", "Failed to save detected refuel", error)
        }
    }
}
