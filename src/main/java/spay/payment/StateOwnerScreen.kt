package spay.payment

/**
 * The screen that OwnerCollectorCoroutine.kt:16 hands each collected state. Declared in no
 * first-commit file: only the hook called.
 */
interface StateOwnerScreen {
    fun handleState(state: Any?)
}
