package spay.payment

import Y9.Y_2

internal class PaymentLaunchCoroutine(private val caseIndex: Int, private val flow: Y_2, private val source: PaymentState3) {

    // Hands the collector a binder whose kind depends on the case.
    suspend fun invokeSuspend() {
        // Case 0 yields kind 2; every other case yields kind 0.
        val kind: Int = if (caseIndex == 0) {
            2
        } else {
            0
        }
        flow.b(BnplSloBinder(source, kind))
    }
}
