package app.auth

/** The change-password store's messages to its reducer. */
interface ChangePasswordAction

/** The new password fails the password rule. */
object NewPasswordInvalid : ChangePasswordAction

/** The repeated password differs from the new one. */
object RepeatPasswordMismatch : ChangePasswordAction

/** The request is under way: the form is locked and old errors go. */
object LoadStarted : ChangePasswordAction

/** The request succeeded. */
object LoadFinished : ChangePasswordAction
