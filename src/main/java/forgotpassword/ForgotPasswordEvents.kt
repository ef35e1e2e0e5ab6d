package forgotpassword

/** The forgot-password screen's intents and its store's messages. */
internal interface ForgotPasswordEvent

/** The back arrow: the screen closes without a request. */
internal object ForgotPasswordBackClicked : ForgotPasswordEvent

/** The submit button: the address is checked, then the reset is requested. */
internal object ForgotPasswordSubmitClicked : ForgotPasswordEvent

/** The address fails the e-mail rule. */
internal object ForgotPasswordEmailInvalid : ForgotPasswordEvent

/** The request is under way. */
internal object SetIsLoading : ForgotPasswordEvent
