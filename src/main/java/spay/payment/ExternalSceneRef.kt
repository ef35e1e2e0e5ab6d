package spay.payment

/**
 * What LaunchRequestCoroutine.kt:5 hands each value of its Storage, with the token manager.
 * Declared in no first-commit file: only the hook called.
 */
interface ExternalSceneRef {
    fun handle(value: Any?, manager: TokenManager)
}
