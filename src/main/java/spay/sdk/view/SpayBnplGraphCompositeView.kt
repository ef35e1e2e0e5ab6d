package spay.sdk.view

/** The part-payment graph: its parts in order; a(position, resourceId) puts one at position (app/classfile/ServiceAdapter.kt:217). */
class SpayBnplGraphCompositeView {
    @JvmField
    val c: MutableList<Int> = ArrayList()

    fun a(position: Int, resourceId: Int) {
        c.add(position, resourceId)
    }
}
