/*
 * Message that holds the mapped error text for a failed deletion.
 */
package account.delete

data class DeleteError(
    val message: String,
) : DeleteAccountMessage
