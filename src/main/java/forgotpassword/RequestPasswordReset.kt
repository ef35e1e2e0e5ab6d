package forgotpassword

import profile.store.ForgotPasswordStore

internal suspend fun RequestPasswordReset(store: ForgotPasswordStore, email: String): Result<String> {
    // On success, the string becomes the message ForgotPasswordSubmit dispatches. A failure is
    // returned unchanged.
    return store.forgotPasswordUseCase.get().invoke(email)
}
