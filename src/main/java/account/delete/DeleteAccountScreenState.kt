/*
 * Immutable screen state whose defaults describe an idle screen with nothing accepted.
 */
package account.delete

internal data class DeleteAccountScreenState(
    val isConsequencesAccepted: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
