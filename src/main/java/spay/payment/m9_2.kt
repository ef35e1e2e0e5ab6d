package spay.payment

/** A bank-pay screen holding its carousel view, null until it is bound (app/classfile/ServiceAdapter.kt:215). */
open class m9_2 {
    @JvmField
    var b: Any? = null
}
