/*
 * Restarts a BnplCollectorCoroutine each time the AgreementFragment reaches STARTED; the same
 * fragment type serves as lifecycle owner and state holder, and the collector gets null plus the
 * fixed value 2.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleLaunchCoroutine(
    private val viewModel: AgreementFragment,
    private val flowScope: CoroutineScopeRef,
    private val stateHolder: AgreementFragment,
) {
    suspend fun run() {
        viewModel.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            BnplCollectorCoroutine(flowScope, null, stateHolder, 2)
        )
    }
}
