/*
 * Wraps one collection on the given scope: run passes an InstallStateAction, built from the
 * install state, the context and the fixed value 1, to scope.collect and suspends for as long as
 * that call does.
 */
package spay.payment

import android.content.Context
import flows.CoroutineScopeRef

internal class InstallCheckCoroutine(
    private val scope: CoroutineScopeRef,
    private val installState: PaymentState3,
    private val context: Context,
) {
    suspend fun run() {
        scope.collect(
            InstallStateAction(installState, context, 1)
        )
    }
}
