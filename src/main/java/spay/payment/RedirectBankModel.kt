package spay.payment

import android.content.Context

/**
 * The pay-in-bank screen's view model as its click listener reads it (RedirectClickListener.kt:18-35):
 * the bank link to open, and where the screen's redirect events go. Declared in no first-commit file.
 */
internal interface RedirectBankModel {
    fun getBankUri(context: Context): SpayBankUri?

    fun redirectEvent(event: AmountFormatter)
}
