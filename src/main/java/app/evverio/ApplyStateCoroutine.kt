/*
 * Suspending extension that forwards an availability state straight to applyState.
 */
package app.evverio

import app.flow5.AvailabilityState

suspend fun CanDataIndicatorController.applyStateCoroutine(state: AvailabilityState, appId: String) = applyState(state, appId)
