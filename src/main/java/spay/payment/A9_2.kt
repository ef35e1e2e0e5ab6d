package spay.payment

/** Thrown when a bank-pay screen's view is read before it is bound (app/classfile/ServiceAdapter.kt:215). */
class A9_2 private constructor() : IllegalStateException("The view is not bound") {
    companion object {
        @JvmField
        val a = A9_2()
    }
}
