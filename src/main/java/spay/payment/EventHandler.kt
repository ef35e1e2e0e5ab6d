package spay.payment

/**
 * The pay sheet's reducer as SpayViewModel hands it messages (SpayViewModel.kt:26-28: the reducer is
 * cast to it). Declared in no first-commit file: only the member called.
 */
interface EventHandler {
    fun handleMessage(message: Any)
}
