/*
 * Turns a resource id and arguments into a PaymentTitleText and formats it through AmountFormatter
 * with the held context.
 */
package spay.payment

import android.content.Context

internal class ResourceStringProvider(
    val context: Context,
) {
    fun getString(id: Int, vararg args: Any): String {
        val text = PaymentTitleText(id, args.toList())
        return AmountFormatter.format(text, context)
    }
}
