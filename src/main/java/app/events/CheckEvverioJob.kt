/*
 * Checks access to the EvveRio integration and dispatches the outcome. It then loads the stored
 * IpAddressPreference value on the IO dispatcher and starts ConnectJob only for a TokenRedirect
 * outcome with a non-blank value.
 */
package app.events

import app.payment.TokenRedirect
import app.payment.WallpaperOption
import app.payment2.PaymentsHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckEvverioJob(
    val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val evverioResult = (viewModel.paymentsFlowFacade.get() as PaymentsHost)
            .reportOutcome(WallpaperOption.EVVERIO_INTEGRATION)
        // Dispatched before the address loads, so the state shows the access outcome even when no
        // connection starts.
        viewModel.dispatch(AccessCheckedMsg(evverioResult))
        val evverioToken = withContext(viewModel.dispatchers.io, LoadUserDataJob(viewModel))

        // Connect right away when access is granted and a token was saved before.
        if (evverioResult is TokenRedirect && evverioToken.isNotBlank()) {
            viewModel.dispatch(EvveRioSettingsMsg.CheckStarted)
            viewModel.scope.launch(block = ConnectJob(viewModel, evverioToken))
        }
    }
}
