package spay.payment

/**
 * The bank-pay SDK's sheet-cancelled event, the one instance X1_2.a that app/di/CancelDispatcher
 * (kind 1) sends (a gap, declared in no file of the first commit).
 */
class X1_2 private constructor() {
    companion object {
        @JvmField
        val a = X1_2()
    }
}
