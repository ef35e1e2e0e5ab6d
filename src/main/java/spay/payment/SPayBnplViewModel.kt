package spay.payment

class SPayBnplViewModel(
    machine: PaymentMachine,
    sPayDataContract: SPayDataContract,
    val sPaySdkReducer: SPaySdkReducer,
    sPayStorage: PaymentSource
) : PaySectionBase(machine, sPayDataContract, sPaySdkReducer) {

    val interactor: SPayInteractor

    init {
        // Requires PaymentSourceImpl whose current result is ShowPayBonusesError. Any other source
        // fails the cast, and any other result throws.
        val outcome = (sPayStorage as PaymentSourceImpl).stateFlow.value.result

        if (outcome is ShowPayBonusesError) {
            interactor = SPayInteractor(outcome.caller)
        } else {
            throw WrongOutcomeStateException(sPayStorage.stateFlow.value.toString())
        }
    }
}
