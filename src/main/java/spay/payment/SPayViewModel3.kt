/*
 * View model whose interactor is built from the block of the storage's current
 * EmissionWithTransformer outcome.
 */
package spay.payment

class SPayViewModel3(
    paymentMachine: PaymentMachine?,
    sPayDataContract: SPayDataContract,
    val sPaySdkReducer: SPaySdkReducer,
    sPayStorage: PaymentSource,
): PaySectionBase(paymentMachine, sPayDataContract, sPaySdkReducer) {

    val sPayInteractor: SPayInteractor

    init {
        val stateFlow = (sPayStorage as PaymentSourceImpl).stateFlow
        val outcome = stateFlow.value.outcome
        // Any other outcome at construction fails at once, and the error reports the whole state
        // value.
        if (outcome !is EmissionWithTransformer) {
            throw WrongOutcomeStateException(stateFlow.value.toString())
        }
        sPayInteractor = SPayInteractor(outcome.block)
    }
}
