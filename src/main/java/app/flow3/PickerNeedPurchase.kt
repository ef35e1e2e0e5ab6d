/*
 * Event that closes the sheet and opens purchase for productId.
 */
package app.flow3

data class PickerNeedPurchase(val productId: String) : CustomPageEvent
