/*
 * Suspending extension that forwards an app id to refreshIndicator.
 */
package app.evverio

suspend fun CanDataIndicatorController.refreshIndicatorCoroutine(appId: String) = refreshIndicator(appId)
