package Bd

import app.flow3.PickerNeedPurchase

/**
 * Gap: R8's merged one-argument lambda Bd.r_2(kind, onEvent), declared in no file, as app/flow3/ActionReducer.kt
 * kind 0 builds it (kind 7): the block picker's onNeedPurchase(productId), sent as PickerNeedPurchase.
 */
class r_2(private val kind: Int, private val onEvent: Function1<Any?, Any?>) : (Any?) -> Unit {
    override fun invoke(productId: Any?) {
        onEvent(PickerNeedPurchase(productId as String))
    }
}
