/*
 * Turns each SelectState from the selection flow into one UI side effect. Finishing sets a shared
 * Compose flag, failures show a resolved error message, and navigation states call AuthRouter with
 * the current SelectAccount route. Only the states listed in handle are accepted; any other throws
 * NoWhenBranchMatchedException, so a new state type needs its own branch here.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.MutableState
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorPresenter
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.select.AccountsLoaded
import ru.evtatia.sdk.auth.select.SelectState
import ru.evtatia.sdk.auth.select.SelectionCancelled
import ru.evtatia.sdk.auth.select.SelectionDone
import ru.evtatia.sdk.auth.select.ShowAccountStep
import ru.evtatia.sdk.auth.select.ShowFailure
import ru.evtatia.sdk.auth.select.ShowRegistrationStep
import ru.evtatia.sdk.auth.select.ShowServicesStep
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ui.ComposeState

internal class SelectStateEffectHandler(
    private val context: ComposeState,
    private val messageMapper: ErrorMessageResolver,
    private val router: AuthRouter,
    private val route: AuthRoute.SelectAccount,
    private val resultState: MutableState<Boolean>
) {
    suspend fun handle(state: SelectState) {
        when (state) {
            is SelectionDone -> {
                // Completion only flips the shared flag; no router call is made for it.
                resultState.value = true
            }

            is ShowFailure -> {
                // The message text comes from ErrorMessageResolver, and the presenter gets the
                // ComposeState passed in at construction.
                ErrorPresenter.showError(context, messageMapper.getFailureMessage(state.failure))
            }

            is ShowAccountStep -> {
                router.showAccount(state.account, route)
            }

            is AccountsLoaded -> {
                router.showAccounts(state.accounts, route)
            }

            is ShowRegistrationStep -> {
                router.showRegistration(state.registrationProcess, route)
            }

            is ShowServicesStep -> {
                router.showServices(state.services, route)
            }

            is SelectionCancelled -> {
                // Cancel takes no route, unlike every other router call in this handler.
                router.cancel()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
