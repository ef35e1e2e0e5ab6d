package app.bridge.handlers

/**
 * Why a step of the USB adapter reload failed: the adapter's connect answer ([Connection]), an
 * exception ([ExceptionResult]), or no answer in time ([Timeout]).
 */
sealed interface SignInService

/** The step did not finish within its time limit. */
data object Timeout : SignInService

/** The adapter reload's steps, in order; [key] names a step in the crash-report diagnostics. */
enum class Step(val key: String) {
    INITIAL_DISCONNECT("initial_disconnect"),
    FIRST_CONNECT("first_connect"),
    INITIALIZE("initialize"),
    SET_SPEED("set_speed"),
    FINAL_DISCONNECT("final_disconnect"),
    FINAL_CONNECT("final_connect"),
}

/** How an adapter reload ended: [ReloadSuccess], or the [Failure] of its first failing step. */
sealed interface Failure2

data object ReloadSuccess : Failure2
