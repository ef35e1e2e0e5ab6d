package spay.payment

internal class SPayEffectHandler(
    private val effectDispatcher: SPayRepository,
    sPayStorage: PaymentSource,
    private val sPaySdkReducer: SPaySdkReducer,
    sPayDataContract: SPayDataContract,
) : ButtonStyleBase() {

    override suspend fun handleAction(action: Any?, dispatcher: V9.v_2) {
        // A non-SPayAction fails this cast with ClassCastException before anything is handed to
        // the dispatcher.
        val sPayAction = action as SPayAction
        val handler = V9.C_2.d()
        V9.C_2.L(
            V4.V_2.p0(dispatcher, handler),
            ContentLoadCoroutine(
                this@SPayEffectHandler,
                sPayAction,
                dispatcher,
                null
            )
        )
    }
}
