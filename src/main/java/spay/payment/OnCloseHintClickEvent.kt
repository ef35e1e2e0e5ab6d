/*
 * An event value holding a HintItem, whose data-class equality compares only item.
 */
package spay.payment

internal data class OnCloseHintClickEvent(val item: HintItem) : ButtonStyleBase()
