/*
 * Runs the store's use case with the email. A successful Result holds the message shown after
 * submitting.
 */
package forgotpassword

import account.delete.AccountStore
import app.userdata.LoadStringUseCase

internal suspend fun RequestPasswordReset(store: AccountStore, email: String): Result<String> {
    return (store.deleteUserUseCase.get() as LoadStringUseCase).invoke(email)
}
