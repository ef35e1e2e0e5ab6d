package pelrozo

import com.arkivanov.mvikotlin.core.store.Reducer

/**
 * The password field is shown only once the store found no password to reuse from sign-in; a
 * failed restore unlocks the form and shows why.
 */
class PelroZoReducer : Reducer<PelroZoScreenState, PelroZoMessage> {

    override fun PelroZoScreenState.reduce(msg: PelroZoMessage): PelroZoScreenState =
        when (msg) {
            is PasswordChanged -> copy(password = msg.value, passwordFieldError = null, errorMessage = null)
            OnPurgeDismissed -> copy(needPasswordInput = true, isLoading = false)
            RestoreStarted -> copy(isLoading = true, passwordFieldError = null, errorMessage = null)
            OnPurgeConfirmed -> copy(isLoading = false)
            is RestoreError -> copy(isLoading = false, errorMessage = msg.message)
            else -> this
        }
}
