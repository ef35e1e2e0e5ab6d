/*
 * Use case that runs its work inside withContext, using the caller's scope plus one more context
 * element, and hands the params and itself to ExecuteBlock, which does the actual steps.
 */
package spay.payment

import kotlinx.coroutines.withContext

data class GetPayOnlineUseCase(
    val sPayRepository: SPayRepository,
    val sPayDataContract: SPayDataContract,
    val sPayStorage: PaymentSource,
    val sPaySdkReducer: SPaySdkReducer,
    val featuresHandler: SettingsHolder,
    val fraudMonResultHandler: SpayConverter,
) : ButtonStyleBase<OrderInput>() {
    var counter: Int = 0

    override suspend fun execute(
        params: OrderInput,
        scope: V9.v_2
    ) {
        // With +, the added element replaces any element of the same key already in scope.
        val context = scope + V9.C_2.d()
        withContext(context) {
            ExecuteBlock(
                this@GetPayOnlineUseCase,
                params,
                scope
            )()
        }
    }
}
