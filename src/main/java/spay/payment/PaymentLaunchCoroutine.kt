package spay.payment

import kotlinx.coroutines.flow.Flow

internal class PaymentLaunchCoroutine(private val caseIndex: Int, private val flow: Flow<Any?>, private val source: BnplSloBinding) {

    // Hands the collector a binder whose kind depends on the case.
    suspend fun invokeSuspend() {
        // Case 0 yields kind 2; every other case yields kind 0.
        val kind: Int = if (caseIndex == 0) {
            2
        } else {
            0
        }
        flow.collect(BnplSloBinder(source, kind))
    }
}
