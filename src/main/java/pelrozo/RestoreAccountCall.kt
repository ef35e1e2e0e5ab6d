/*
 * Calls the restore use case with the screen's email and the given password and returns the use
 * case's result unchanged.
 */
package pelrozo

import billing.model.RestoreAccountParams

class RestoreAccountCall(
    private val store: PelroZoStore,
    private val password: String,
) {
    suspend operator fun invoke() =
        store.restoreAccountUseCase.get()(
            RestoreAccountParams(email = store.args.email, password = password),
        )
}
