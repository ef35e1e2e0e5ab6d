package spay.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleCollectCoroutine(
    private val viewModel: AgreementViewModel,
    private val flowScope: FlowSource,
    private val paymentRepository: PaymentRepository,
    private val stateHolder: AgreementViewModel,
    private val context: Context,
) {
    suspend fun run() {
        // BannerLoadCoroutine restarts whenever viewModel reaches STARTED and is cancelled below
        // it, so loading pauses while stopped; run returns only once destroyed.
        viewModel.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            BannerLoadCoroutine(flowScope, context, paymentRepository, stateHolder, null)
        )
    }
}
