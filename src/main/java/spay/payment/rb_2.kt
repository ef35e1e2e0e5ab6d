package spay.payment

/** The bank-pay graph view's step callbacks (app/classfile/ServiceAdapter.kt:213, :382). */
interface rb_2 {
    fun e(resourceId: Int)

    fun a(postId: Int)
}
