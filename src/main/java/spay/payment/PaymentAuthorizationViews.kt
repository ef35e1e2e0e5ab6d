package spay.payment

import android.view.View

/*
 * The payment-authorization screen's views and list items as ViewStateCollector.kt uses them, declared in no
 * first-commit file: members called only.
 */

/** The screen's binding: the client preview (kind 0, :15-17) and the hints shelf (kind 1, :22). */
interface PaymentAuthorizationBinding {
    val containerPreviewClient: ClientPreview
    val containerShelf: View
}

/** The client preview: shows the merchant's logo and takes a click (ViewStateCollector.kt:15, :17). */
interface ClientPreview {
    fun setClientData(data: MerchantLogo)

    fun setOnClickListener(listener: View.OnClickListener?)
}

/** An item of the hints shelf (ViewStateCollector.kt:20). */
interface SerializedTransactionRequest

/** An item of the helpers list (ViewStateCollector.kt:26). */
interface HelperItem

/** The helpers list's adapter (ViewStateCollector.kt:27). */
interface HelpersAdapter {
    fun setItems(items: List<HelperItem>)
}
