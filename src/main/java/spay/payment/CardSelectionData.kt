/*
 * Wraps a single CardSelectionMode in an immutable value with data-class equality.
 */
package spay.payment

data class CardSelectionData(val mode: CardSelectionMode)
