/*
 * Collects this Storage and passes each value, with the manager, to request.handle.
 */
package spay.payment

suspend fun Storage.launchRequestCoroutine(request: ExternalSceneRef, manager: TokenManager) {
    collect { value -> request.handle(value, manager) }
}
