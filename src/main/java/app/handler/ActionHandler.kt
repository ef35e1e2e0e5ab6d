package app.handler

/**
 * The step's handler of one-off events (the store's actionHandler, the second slot of
 * app.flow3.DependencyHolder as kotlin/jvm/internal/D_2.java builds it). Written from its uses:
 * the reducer commands PasswordStateCoroutine and ConfirmActionEffect hand it one event each.
 */
fun interface ActionHandler {
    suspend fun invoke(event: Any)
}
