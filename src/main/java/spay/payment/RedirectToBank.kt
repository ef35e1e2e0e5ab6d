/*
 * CardInfo data value wrapping one SwitchableItem, equal when the items are equal.
 */
package spay.payment

data class RedirectToBank(
    val originalState: SwitchableItem
) : CardInfo()
