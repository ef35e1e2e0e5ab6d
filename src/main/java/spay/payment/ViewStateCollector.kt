/*
 * Applies one flow emission to the PaymentAuthorizationRequest screen, with kind choosing the cast
 * and the target. The target is the client preview, the hint shelf, the helper items, or a nested
 * collect with a CoroutineTask.
 */
package spay.payment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class ViewStateCollector(
    private val kind: Int,
    private val owner: PaymentAuthorizationRequest,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A value of any other type throws ClassCastException, and the same holds for each
                // branch's cast.
                val details = value as MerchantLogo
                owner.binding.containerPreviewClient.setClientData(details)

                // A new click handler replaces the old one on every emission.
                owner.binding.containerPreviewClient.setOnClickListener(ClickActionHandler(owner, 4))
            }
            1 -> {
                val data = value as List<SerializedTransactionRequest>
                // INVISIBLE keeps the shelf's layout space, so an empty list hides it without
                // shifting the views around it.
                owner.binding.containerShelf.visibility = if (data.isEmpty()) View.INVISIBLE else View.VISIBLE
                owner.hintsAdapter.submitList(data, null)
            }
            2 -> {
                val data = value as List<HelperItem>
                owner.helpersAdapter.setItems(data)
            }
            else -> {
                val operation = value as ValueWrapper
                operation.collect(CoroutineTask(source = owner, kind = 0))
            }
        }
    }

}
