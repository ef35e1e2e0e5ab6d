package ru.evtatia.sdk.auth.select.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import notice.Notice
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountRequest
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.registrationV2.domain.SetEmail
import ru.evtatia.sdk.auth.phone.confirm.presentation.DefaultErrorEffect
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.select.ShowAccountStep
import ru.evtatia.sdk.auth.select.ShowFailure
import ru.evtatia.sdk.auth.select.ShowRegistrationStep
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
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
 * The choose-account step's store: a tap on an account continues the process with its uid (one
 * choice at a time); "create" opens a registration's e-mail step. The list comes with the route.
 */
internal class SelectViewModel(
    private val client: LoginApiClient,
    private val scope: CoroutineScope,
) : ScreenViewModel<SelectAccountState, SelectAction, SelectEffect> {
    private val state = MutableStateFlow(SelectAccountState(isProgress = false))
    private val effectFlow = MutableSharedFlow<SelectEffect>(extraBufferCapacity = 1)
    private val exceptionFlow = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    override val states: Flow<SelectAccountState> = state
    override val effects: Flow<SelectEffect> = effectFlow
    override val exceptions: Flow<Throwable> = exceptionFlow

    override fun send(action: SelectAction) {
        when (action) {
            is SelectAction.Create ->
                effectFlow.tryEmit(ShowRegistrationStep(SetEmail(action.route.processId, true, null, null)))
            is SelectAction.Success -> if (!state.value.isProgress) {
                state.value = SelectAccountState(isProgress = true)
                scope.launch {
                    chooseAccount(client, action.route.processId, action.account.uid).fold(
                        onSuccess = { effectFlow.emit(ShowAccountStep(it)) },
                        onFailure = { if (it is Failure) effectFlow.emit(ShowFailure(it)) else exceptionFlow.emit(it) },
                    )
                    state.value = SelectAccountState(isProgress = false)
                }
            }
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
