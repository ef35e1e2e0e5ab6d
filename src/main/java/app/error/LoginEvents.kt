package app.error

/** The sign-in screen's state under the name the screen and its reducer use. */
typealias LoginState = State

/** What the sign-in screen sends its store. */
interface LoginIntent

/** The sign-in store's messages to its reducer. */
interface LoginEvent

/** The link to registration. */
object RegisterClicked : LoginIntent

/** The forgot-password link; the typed address goes along to that screen. */
object ForgotPasswordClicked : LoginIntent

/**
 * The screen is shown again (LoginLauncher): a session stored meanwhile, by the restore screen,
 * goes straight on.
 */
object RestoreSession : LoginIntent

/** The back arrow. */
object LoginBackClicked : LoginIntent

/** The address fails the e-mail rule. */
object EmailInvalid : LoginEvent

/** The password fails the password rule. */
object PasswordInvalid : LoginEvent

/** The sign-in request is under way. */
object LoadingStarted : LoginEvent

/** The sign-in request has ended, either way. */
object LoadingStopped : LoginEvent

/** The general error line is dismissed. */
object ErrorCleared : LoginEvent
