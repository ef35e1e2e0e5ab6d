/*
 * Builds small factory functions that capture their arguments and return either Compose content
 * lambdas, reducer wrappers or suspend request functions. The Compose factories forward their
 * captured values into library or app composables, sometimes casting a destination or block first.
 * The reducer wrappers each pick a metric key and parameters from the incoming action (and, for
 * the bank list, the state), report it when a key exists, and then always return the wrapped
 * reducer's result. The suspend factories read the current user's access token, fail early when it
 * is missing, and otherwise call the repository and reshape its Result.
 */
package ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.SaveableStateProvider
import api.ApiRepository
import api.ClaimOrderBody
import api.SyncBody
import dto.request.ClaimPurchaseRequest
import billing.model.ClaimPurchaseResult
import claim.toPurchase
import custompage.BlockItem
import app.layout.BlockType
import custompage.ConfiguredBlock
import custompage.PageBlock
import custompage.config.BlockConfig
import custompage.events.UpdateBlockConfig
import custompage.exhaust.ExhaustBlock
import custompage.exhaust.ExhaustClosed
import custompage.exhaust.ExhaustOpen
import custompage.exhaust.ExhaustState
import custompage.exhaust.ExhaustUnknown
import custompage.render.BlockRenderer
import di.InstanceProvider
import march.Out
import matching.Item
import matching.ItemKey
import ru.fp.sdk.corext.AuthSessionController
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.AuthEntryContent
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingInProgress
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingState
import ru.evtatia.sdk.auth.ui.compose.CloseButton
import ru.evtatia.sdk.auth.ui.compose.TopBar
import ru.evtatia.sdk.kassa.payments.metrics.AuthLoginProcessParameter
import ru.evtatia.sdk.kassa.payments.metrics.AuthLoginStatusParameter
import ru.evtatia.sdk.kassa.payments.metrics.MetricParameter
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.metrics.PaymentAuthStatusParameter
import ru.evtatia.sdk.kassa.payments.metrics.UnbindCardStatusParameter
import ru.evtatia.sdk.kassa.payments.metrics.UnbindCardTypeParameter
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListAction
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListLoaded
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListScreenState
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListState
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ConfirmSbpAction
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.SbpBankQueryChanged
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.SbpConfirmState
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.SelectBankAction
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthState
import ru.evtatia.sdk.kassa.payments.paymentAuth.ProcessAuthAction
import ru.evtatia.sdk.kassa.payments.paymentAuth.ProcessAuthCancel
import ru.evtatia.sdk.kassa.payments.paymentAuth.ProcessAuthFailure
import ru.evtatia.sdk.kassa.payments.paymentAuth.ProcessAuthSuccess
import ru.evtatia.sdk.kassa.payments.threeDS.ThreeDsAction
import ru.evtatia.sdk.kassa.payments.threeDS.WebViewFragment
import ru.evtatia.sdk.kassa.payments.unbind.CustomUnbindCardCancel
import ru.evtatia.sdk.kassa.payments.unbind.CustomUnbindCardConfirm
import ru.evtatia.sdk.kassa.payments.unbind.UnbindAction
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCardAction
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCardState
import ru.evtatia.sdk.kassa.payments.userAuth.AuthCompleted
import ru.evtatia.sdk.kassa.payments.userAuth.AuthInProgress
import ru.evtatia.sdk.kassa.payments.userAuth.UserAuthAction
import ru.evtatia.sdk.kassa.payments.userAuth.UserAuthLogin
import ru.evtatia.sdk.kassa.payments.userAuth.UserAuthReducer
import ru.evtatia.sdk.kassa.payments.userAuth.UserAuthState
import sync.currentSyncValue
import theme.AuthTheme
import ui.components.ActionButton
import ui.dialogs.DialogAction
import ui.dialogs.DialogComposables
import ui.theme.LocalDimensions
import user.UserDataProvider

/**
 * The spacer is emitted on every call, so the gap appears even when text is null and no button
 * follows.
 */
internal fun spacedActionButton(text: String?, onClick: () -> Unit): @Composable () -> Unit = {
    Spacer(Modifier.height(LocalDimensions.current.spacing))
    if (text != null) {
        // The button is drawn only for a non-null label; the click handler is passed through
        // unchanged.
        ActionButton(text, onClick)
    }
}

/**
 * The remembered DialogAction is keyed only on onResult, so a different state instance alone does
 * not replace the action built on the first composition.
 */
internal fun dialogConfirmButton(
    onResult: (Any?) -> Unit,
    state: MutableState<Boolean>
): @Composable () -> Unit = {
    val onClick = remember(onResult) { DialogAction(onResult, state, 0) }
    TextButton(onClick = onClick, content = DialogComposables.buttonContent)
}

/**
 * The returned callback tags every config change with this block's id and the type's value, so
 * callers need only supply the type and config.
 */
internal fun updateBlockConfig(
    block: BlockItem,
    onEvent: (UpdateBlockConfig) -> Unit
): (BlockType, BlockConfig) -> Unit = { type, config ->
    onEvent(UpdateBlockConfig(block.id, type.value, config))
}

/**
 * Precondition: the block must be a ConfiguredBlock, otherwise the cast throws ClassCastException
 * when the lambda is composed.
 */
internal fun blockContent(renderer: BlockRenderer, block: PageBlock): @Composable () -> Unit = {
    renderer.Content((block as ConfiguredBlock).data.config, Modifier.fillMaxSize())
}

/**
 * Renders the pair as one string, for example value "3" and total "10" give "3/10", in onPrimary
 * at 75 percent opacity.
 */
internal fun counterText(value: String, total: String): @Composable () -> Unit = {
    Text(
        text = "$value/$total",
        color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.75f)
    )
}

/**
 * Stacks icon, title and state label, centred both ways inside the padded full-size column.
 */
internal fun exhaustStateContent(block: ExhaustBlock, state: ExhaustState): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize().padding(12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no content description, so accessibility services treat it as decorative
        // and the title text carries the meaning.
        Icon(
            painter = painterResource(block.iconRes),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = stringResource(block.titleRes),
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.bodyMedium
        )
        // Used as an expression without an else branch, so the compiler requires every
        // ExhaustState case to be listed here; a new state needs its own string resource branch.
        val stateRes = when (state) {
            ExhaustOpen -> R.string.custom_page_block_exhaust_state_open
            ExhaustClosed -> R.string.custom_page_block_exhaust_state_closed
            ExhaustUnknown -> R.string.custom_page_block_exhaust_state_unknown
        }
        Text(
            text = stringResource(stateRes),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}

/**
 * Defers entirely to the destination's own content, passing the back stack entry it was registered
 * for.
 */
internal fun dialogDestinationContent(
    destination: DialogNavigator.Destination,
    backStackEntry: NavBackStackEntry
): @Composable () -> Unit = {
    destination.content(backStackEntry)
}

/**
 * Wraps the content in the holder's SaveableStateProvider so state saved by the content is kept in
 * the holder.
 */
internal fun saveableContent(
    saveableStateHolder: SaveableStateHolder,
    content: @Composable () -> Unit
): @Composable () -> Unit = {
    saveableStateHolder.SaveableStateProvider(content)
}

/**
 * Precondition: the entry's destination must be a ComposeNavigator.Destination, or the cast
 * throws; the animation scope is forwarded to its content.
 */
internal fun composeDestinationContent(
    backStackEntry: NavBackStackEntry,
    scope: AnimatedContentScope
): @Composable () -> Unit = {
    (backStackEntry.destination as ComposeNavigator.Destination).content(scope, backStackEntry)
}

/**
 * The theme is taken from the activity's config style, so the login content is always composed
 * under that styling.
 */
internal fun ProvideLoginContent(
    activity: AuthEntryActivity,
    authController: AuthSessionController
): @Composable () -> Unit = {
    AuthTheme(activity.config.style) {
        // Both the activity and the session controller are passed straight through to the entry
        // content.
        AuthEntryContent(activity, authController)
    }
}

/**
 * The top bar always has an empty title and keeps the close callback even when no icon is shown.
 */
internal fun closeTopBar(state: AuthFinishingState, onClose: () -> Unit): @Composable () -> Unit = {
    // No close icon while the finishing step is still running
    val icon: Painter? = if (state !is AuthFinishingInProgress) painterResource(R.drawable.ic_close_m) else null
    TopBar(title = "", navigationIcon = icon, onNavigationClick = onClose)
}

/**
 * Each matching action and state pair yields at most one key-and-parameters pair, which is
 * reported only when its key is non-null; the wrapped reducer runs afterwards in every case.
 */
internal fun componentToReporter(
    reporter: MetricsReporter,
    reducer: (BankListScreenState, BankListAction) -> Out
): (BankListScreenState, BankListAction) -> Out = { state, action ->
    (if (action is SelectBankAction && state is BankListState) {
        // A bank selection in the list state reports the full-list event with no parameters.
        listOf("showBankFullList" to null)
    } else if (action is SbpBankQueryChanged && state is BankListLoaded) {
        // Reported directly with a boolean that is true when the action's url does not start with
        // "http".
        reporter.report("actionSelectOrdinaryBank", !action.url.startsWith("http"))
        // A null key here stops the generic loop below from sending a second report for the same
        // action.
        listOf(null to null)
    } else if (action is ConfirmSbpAction && state is SbpConfirmState) {
        // Confirmation is reported only when the state is already SbpConfirmState.
        listOf("actionSBPConfirmation" to null)
    } else listOf(null to null)).forEach { (key: String?, parameters: List<MetricParameter>?) ->
        key?.let {
            // Reached only for a non-null key; parameters may be null.
            reporter.report(
                type = it,
                parameters = parameters
            )
        }
    }
    reducer(state, action)
}

/**
 * Success maps to status 1, while failure and cancel both map to status 0 under the same metric
 * key; any other action reports nothing.
 */
internal fun paymentAuthReducer(
    reporter: MetricsReporter,
    reducer: (PaymentAuthState, ProcessAuthAction) -> Out
): (PaymentAuthState, ProcessAuthAction) -> Out = { state, action ->
    when (action) {
        // ProcessAuthSuccess is matched by equality rather than by type, unlike the other two
        // cases.
        ProcessAuthSuccess -> "actionPaymentAuthorization" to listOf(PaymentAuthStatusParameter(1))
        is ProcessAuthFailure -> "actionPaymentAuthorization" to listOf(PaymentAuthStatusParameter(0))
        is ProcessAuthCancel -> "actionPaymentAuthorization" to listOf(PaymentAuthStatusParameter(0))
        else -> null to null
    }.also { (key: String?, metricParameters) ->
        key?.let {
            // The report is sent before the reducer runs, so it goes out even if the reducer later
            // throws.
            reporter.report(
                type = key,
                parameters = metricParameters
            )
        }
    }
    reducer(state, action)
}

/**
 * Precondition: visible must be non-null, or the forced unwrap throws NullPointerException during
 * composition.
 */
internal fun webViewCloseButton(fragment: WebViewFragment, visible: Boolean?): @Composable () -> Unit = {
    val onClose = remember(fragment) { ThreeDsAction(fragment, 2) }
    CloseButton(onClose, visible!!)
}

/**
 * Opening the unbind screen and confirming or cancelling are reported under two different metric
 * keys; other actions pass through unreported.
 */
internal fun unbindCardComponentProvider(
    metricsReporter: MetricsReporter,
    reducer: (UnbindCardState, UnbindAction) -> Out
): (UnbindCardState, UnbindAction) -> Out = { state, action ->
    when (action) {
        is UnbindCardAction -> {
            // A non-null cardId reports type 0 and a null one type 1, for example an action with
            // cardId null is recorded as type 1.
            if (action.cardId != null) {
                "screenUnbindCard" to listOf(UnbindCardTypeParameter(0))
            } else {
                "screenUnbindCard" to listOf(UnbindCardTypeParameter(1))
            }
        }
        is CustomUnbindCardConfirm -> "actionUnbindBankCard" to listOf(UnbindCardStatusParameter(0))
        is CustomUnbindCardCancel -> "actionUnbindBankCard" to listOf(UnbindCardStatusParameter(1))
        else -> null to null
    }.also { (key: String?, metricParameters: List<MetricParameter>?) ->
        key?.let {
            metricsReporter.report(
                type = key,
                parameters = metricParameters
            )
        }
    }
    reducer(state, action)
}

/**
 * Every reported login stage uses the same metric key, differing only in its parameter list; a
 * null list from the else branch skips reporting.
 */
internal fun checkoutFeatureProvider(
    reporter: MetricsReporter,
    reducer: UserAuthReducer
): (UserAuthState, UserAuthAction) -> Any? = { state, action ->
    when (action) {
        is UserAuthLogin -> listOf<MetricParameter>(AuthLoginStatusParameter(2), action.loginParameter)
        is AuthInProgress -> listOf<MetricParameter>(AuthLoginStatusParameter(0), AuthLoginProcessParameter(0))
        is AuthCompleted -> listOf<MetricParameter>(AuthLoginStatusParameter(1), AuthLoginProcessParameter(1))
        else -> null
    }?.also { metricParameters ->
        reporter.report(
            type = "actionMoneyAuthLogin",
            parameters = metricParameters
        )
    }
    reducer.reduce(state, action)
}

/**
 * Checks positions, not membership: left is compared only with first and right only with second.
 */
internal fun matchesPair(first: ItemKey, second: ItemKey): (Item, Item) -> Boolean = { left, right ->
    left == first && right == second
}

/**
 * The token is read at call time, so each request uses whatever session is current then.
 */
internal fun loadAndMap(
    repository: ApiRepository,
    userDataProvider: UserDataProvider
): suspend (ClaimPurchaseRequest) -> Result<ClaimPurchaseResult> = { body ->
    val accessToken = userDataProvider.current()?.tokensData?.accessToken
    if (accessToken == null) {
        // Without a token the repository is never called and the caller gets a failed Result.
        Result.failure(IllegalStateException("Access token is not available"))
    } else {
        // Result.map changes only a successful response; a failed call's exception passes through
        // unchanged.
        repository.createOrder(
            accessToken,
            ClaimOrderBody(body.item.id, body.details)
        ).map { response ->
            ClaimPurchaseResult(
                purchase = toPurchase(response.purchase),
                message = response.message
            )
        }
    }
}

/**
 * Both dependencies come through InstanceProvider and are resolved only on the path that needs
 * them.
 */
internal fun fetchWithAccessToken(
    repository: InstanceProvider<ApiRepository>,
    userDataProvider: InstanceProvider<UserDataProvider>
): suspend (String) -> Result<Unit> = { lastValue ->
    val current = currentSyncValue()
    // Nothing to send when the stored value is already the current one
    if (lastValue == current) {
        // When the values match, no token is read and no request is made.
        Result.success(Unit)
    } else {
        // The user data provider is resolved only when a sync is actually needed.
        val accessToken = userDataProvider.get().current()?.tokensData?.accessToken
        if (accessToken == null) {
            // The failure carries an IllegalStateException, so callers see a missing session the
            // same way as in loadAndMap.
            Result.failure(IllegalStateException("Access token is not available"))
        } else {
            // The repository is resolved only after a token exists, and map { } discards the
            // response body, keeping only success or failure.
            repository.get().sync(accessToken, SyncBody(current)).map { }
        }
    }
}
