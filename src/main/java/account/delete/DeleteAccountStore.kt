package account.delete

import app.concurrency.AppDispatchers
import app.logout.OnLogoutCleanup
import app.userdata.DeleteUserUseCase
import app.validation.ErrorMessageMapper
import app.viewmodel.StoreHolder
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * The delete-account screen's executor: mode 0 of the shrinker-merged [AccountStore], with its
 * fields under their own names. The deletion runs only after the screen's confirmation dialog.
 */
internal class DeleteAccountStore(
    val dispatchers: AppDispatchers,
    val deleteUserUseCase: Provider<DeleteUserUseCase>,
    val onLogoutCleanup: Provider<OnLogoutCleanup>,
    val messageMapper: Provider<ErrorMessageMapper>,
    val onBack: () -> Unit,
    val onDeleted: () -> Unit,
) : StoreHolder<DeleteAccountScreenState, DeleteAccountEvent, DeleteAccountMessage>(dispatchers.main) {

    override fun handleEvent(event: DeleteAccountEvent) {
        when (event) {
            is OnConsequencesAcceptedChanged -> dispatch(ConsequencesAcceptedChanged(event.value))
            DeleteBackClicked -> onBack()
            // Without the consequences accepted the button does nothing.
            DeleteClicked -> if (currentValue().isConsequencesAccepted) updateState(ConfirmDeletion)
            // Runs in the store's scope, so handleEvent returns before the deletion finishes.
            DeleteConfirmed -> scope.launch { DeleteAccountRunner(this@DeleteAccountStore).invoke() }
            else -> Unit
        }
    }
}
