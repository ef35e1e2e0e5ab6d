package ru.evtatia.sdk.kassa.payments.paymentOptionList

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** A payment option row: its swipe menu lies under the content, which a swipe moves aside. */
class PaymentOptionItemView(context: Context) : FrameLayout(context) {
    val swipeMenuContainer: View = FrameLayout(context).also { addView(it) }
    val contentContainer: View = FrameLayout(context).also { addView(it) }
}
