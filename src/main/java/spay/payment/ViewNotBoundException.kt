package spay.payment

/** Thrown when a bank-pay screen's view is read before it is bound (app/classfile/ServiceAdapter.kt:215). */
class ViewNotBoundException private constructor() : IllegalStateException("The view is not bound") {
    companion object {
        @JvmField
        val a = ViewNotBoundException()
    }
}
