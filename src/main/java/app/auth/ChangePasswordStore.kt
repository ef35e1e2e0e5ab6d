/*
 * Runs the change-password screen. UI events arrive in handleEvent: field edits become actions
 * dispatched to the StoreHolder base, back calls onBack, and submit runs local checks first.
 * Submit validates the trimmed new password, then requires it to equal the trimmed repeat field,
 * and only then launches a coroutine on the holder's scope. The request runs on the io dispatcher.
 * On success it dispatches LoadFinished, pushes a toast state and calls onSuccess; on failure it
 * logs the error and dispatches a mapped message. Each dependency is a Provider, resolved with
 * get() only where it is used.
 */
package app.auth

import app.concurrency.AppDispatchers
import javax.inject.Provider
import app.network.RedirectException
import app.resources.StringResources
import app.userdata.ChangePasswordUseCase
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
import app.viewmodel.StoreHolder
import billing.model.ChangePasswordParams
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger

class ChangePasswordStore(
    private val dispatchers: AppDispatchers,
    private val changePasswordUseCase: Provider<ChangePasswordUseCase>,
    private val passwordValidator: Provider<PasswordValidator>,
    private val messageMapper: Provider<ErrorMessageMapper>,
    private val resourceProvider: Provider<StringResources>,
    private val onBack: () -> Unit,
    private val onSuccess: () -> Unit,
) : StoreHolder<ChangePasswordScreenState, ChangePasswordEvent, ChangePasswordAction>(dispatchers.main) {

    override fun handleEvent(event: ChangePasswordEvent) {
        when (event) {
            is OnCurrentPasswordChanged -> dispatch(CurrentPasswordChanged(event.value))
            is OnNewPasswordChanged -> dispatch(NewPasswordChanged(event.value))
            is OnRepeatPasswordChanged -> dispatch(RepeatPasswordChanged(event.value))
            OnBackClicked -> onBack()
            OnSubmitClicked -> handleSubmit()
        }
    }

    private fun handleSubmit() {
        val current = currentValue() as ChangePasswordScreenState
        val currentPassword = current.currentPassword.trim()
        val newPassword = current.newPassword.trim()
        // A new password the validator rejects stops submit before any request, and the repeat
        // field is not checked.
        if (!passwordValidator.get().invoke(newPassword)) {
            dispatch(NewPasswordInvalid)
            return
        }
        // Both sides are trimmed, so a new password "abc" and a repeat "abc " count as a match.
        if (newPassword != current.repeatNewPassword.trim()) {
            dispatch(RepeatPasswordMismatch)
            return
        }
        scope.launch {
            // LoadStarted is dispatched inside the coroutine, so an early return above never shows
            // loading.
            dispatch(LoadStarted)
            val request = ChangePasswordParams(
                currentPassword = currentPassword,
                newPassword = newPassword,
            )
            val result = withContext(dispatchers.io) {
                changePasswordUseCase.get().changePassword(request)
            }
            result.onSuccess {
                dispatch(LoadFinished)
                updateState(
                    ShowToast(
                        message = resourceProvider.get().formatString(
                            R.string.feature_profile_ui_change_password_success
                        )
                    )
                )
                onSuccess()
            }.onFailure { throwable ->
                Logger.e(TAG, "Failed to change password", throwable)
                // A RedirectException is reported against the current-password field; any other
                // failure becomes a general ChangeError.
                if (throwable is RedirectException) {
                    dispatch(CurrentPasswordInvalid(messageMapper.get().toMessage(throwable)))
                } else {
                    dispatch(ChangeError(messageMapper.get().toMessage(throwable)))
                }
            }
        }
    }

    private companion object {
        private const val TAG = "ChangePasswordStore"
    }
}
