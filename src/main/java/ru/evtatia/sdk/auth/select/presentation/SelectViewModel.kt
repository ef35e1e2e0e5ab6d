package ru.evtatia.sdk.auth.select.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import app.core.AppController
import app.flow3.ActionReducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import notice.Notice
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountRequest
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.phone.confirm.presentation.DefaultErrorEffect
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.select.ExpiringSelection
import ru.evtatia.sdk.auth.select.ProcessSelection
import ru.evtatia.sdk.auth.select.i
import ru.evtatia.sdk.auth.select.t_2
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.createStore
import viewmodel.ScreenViewModel

/** What the choose-account route sends its store. */
sealed class SelectAction {
    data class Init(val route: AuthRoute.SelectAccount) : SelectAction()
    data class Create(val route: AuthRoute.SelectAccount) : SelectAction()
    data class Success(val account: Account, val route: AuthRoute.SelectAccount) : SelectAction()
    data object QrAuth : SelectAction()
}

/** The store's effects are the step's SelectState events. */
typealias SelectEffect = ru.evtatia.sdk.auth.select.SelectState

/**
 * The choose-account step's store: the first commit's reducer, app/flow3/ActionReducer kind 5 (its effect
 * handler, source and AppController in the three slots it reads, as kotlin/jvm/internal/D_2.java:374 builds it),
 * whose commands are select/impl/SelectActionHandler and SelectionEffect; the store starts by waiting for the
 * screen's first action. The route's actions map to kind 5's:
 * a tap on an account continues the process with its uid (AppController.loginEnrollment, the login's
 * choose-account call), "create" opens a registration's e-mail step. The list comes with the route; the store
 * keeps no state of its own, so the screen's state is the idle one.
 */
internal class SelectViewModel(
    client: LoginApiClient,
    scope: CoroutineScope,
) : ScreenViewModel<SelectAccountState, SelectAction, SelectEffect> {
    @Suppress("UNCHECKED_CAST")
    private val store = createStore<Any?, Any?, SelectEffect>(
        "SelectAccount",
        { handlers -> ReducerResult(listOf(handlers.actionSource), t_2) },
        { handlers ->
            ActionReducer(handlers.effectHandler, handlers.actionSource, AppController(client), null, 5)
                as (Any?, Any?) -> ReducerResult<Any?, Any?>
        },
        scope,
    )
    override val states: Flow<SelectAccountState> = MutableStateFlow(SelectAccountState(isProgress = false))
    override val effects: Flow<SelectEffect> = store.effects
    override val exceptions: Flow<Throwable> = emptyFlow()

    override fun send(action: SelectAction) {
        when (action) {
            is SelectAction.Init -> store.dispatch(i(action.route.processType))
            is SelectAction.Create -> store.dispatch(ProcessSelection(action.route.processId, true, null, action.route.processType))
            is SelectAction.Success -> store.dispatch(
                ExpiringSelection(
                    action.account.uid,
                    action.route.processType,
                    action.route.processId,
                    action.route.expireAt?.value,
                )
            )
            else -> Unit
        }
    }
}

internal suspend fun handleSelectEffect(
    effect: SelectEffect,
    notices: MutableSharedFlow<Notice>,
    errors: ErrorMessageResolver,
    router: AuthRouter,
    route: AuthRoute.SelectAccount,
    showQrBottomSheet: MutableState<Boolean>,
) = SelectStateEffectHandler(notices, errors, router, route, showQrBottomSheet).handle(effect)

/** A failure no effect covers: the default error notice. */
internal suspend fun showFailure(@Suppress("UNUSED_PARAMETER") failure: Throwable, notices: MutableSharedFlow<Notice>, context: Context) =
    DefaultErrorEffect(notices, context).run()

internal suspend fun chooseAccount(client: LoginApiClient, processId: String, uid: String): Result<LoginProcess> =
    client.chooseLoginAccount(processId, LoginChooseAccountRequest(uid)).mapCatching { response ->
        when (response) {
            is LoginChooseAccountResponse.Success -> response.process
            is LoginChooseAccountResponse.Error -> throw response.error.toFailure()
        }
    }
