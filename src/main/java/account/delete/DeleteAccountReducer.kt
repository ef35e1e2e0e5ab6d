/*
 * Folds store messages into DeleteAccountScreenState. Because the message type is Any, any
 * unmatched message leaves the state unchanged.
 */
package account.delete

import com.arkivanov.mvikotlin.core.store.Reducer

internal class DeleteAccountReducer : Reducer<DeleteAccountScreenState, Any> {
    override fun DeleteAccountScreenState.reduce(msg: Any): DeleteAccountScreenState =
        when (msg) {
            is ConsequencesAcceptedChanged -> {
                copy(isConsequencesAccepted = msg.value)
            }
            DeletionStarted -> {
                // Starting a deletion clears any previous error, so a retry shows no stale
                // message.
                copy(isLoading = true, errorMessage = null)
            }
            DeletionFinished -> {
                copy(isLoading = false)
            }
            is DeleteError -> {
                copy(isLoading = false, errorMessage = msg.message)
            }
            else -> this
        }
}
