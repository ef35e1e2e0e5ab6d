/*
 * Runs bannerLoadCoroutine over the shared flow, content host, content target and context each
 * time the owner reaches STARTED, so the banner work lives only while the owner is visible.
 */
package spay.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow

internal class LifecycleCollectCoroutine(
    private val viewModel: LifecycleOwner,
    private val flowScope: SharedFlow<*>,
    private val paymentRepository: ContentTarget,
    private val stateHolder: ContentHost,
    private val context: Context,
) {
    suspend fun run() {
        // repeatOnLifecycle cancels the block when the lifecycle drops below STARTED and starts it
        // again on the next return, and run suspends until the owner is destroyed.
        viewModel.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            { bannerLoadCoroutine(flowScope, stateHolder, paymentRepository, context) }
        )
    }
}
