/*
 * Runs the pay-online use case once with the stored params and job.
 */
package spay.payment

class SpayTaskCoroutine(
    val useCase: GetPayOnlineUseCase,
    val params: PaymentParams,
    val job: V9.v_2
) {
    suspend fun invokeSuspend() {
        useCase.execute(params, job)
    }
}
