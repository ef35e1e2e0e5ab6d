/*
 * No-argument action whose kind selects the effect: kind 0 calls the fragment's onAction directly,
 * and any other kind launches a PaymentFlowCoroutine in the fragment's lifecycleScope.
 */
package spay.payment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ViewModelAction(
    val viewModel: ActionHostFragment,
    val kind: Int,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.onAction.invoke()
            }
            else -> {
                viewModel.lifecycleScope.launch(block = PaymentFlowCoroutine(viewModel, null, 3))
            }
        }
    }
}
