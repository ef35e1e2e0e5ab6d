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

    /**
     * The error screen's two taps (PayBonusesErrorFragment.kt:66, :69), declared in no first-commit
     * file: each is handed back to the step that met the error, the [interactor]'s caller.
     */
    fun onTryAgainClicked() {
        (interactor.step as ErrorCaller).onTryAgain()
    }

    fun onPaymentMethodsClicked() {
        (interactor.step as ErrorCaller).onPaymentMethods()
    }
}
