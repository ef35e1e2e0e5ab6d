/*
 * Wraps a single BottomSheetState value in a data class, so instances compare by that value.
 */
package spay.payment

internal data class SheetState(val state: BottomSheetState)
