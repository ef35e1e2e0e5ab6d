package spay.payment

/**
 * The pay sheet's reducer as SPayViewModel4 hands it a screen event (SPayViewModel4.kt:39: the base's
 * dispatcher is cast to it). Declared in no first-commit file: only the member called.
 */
interface EventDispatcher {
    fun dispatch(event: Any)
}
