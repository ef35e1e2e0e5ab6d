package spay.payment

/**
 * Common base of the payment sheet's view models (PayBindingErrorViewModel, SPayBnplViewModel,
 * SPayViewModel3, SPayViewModel4, PaySection...); the shrinker merged their original base under
 * this name. Every subclass hands it the payment machine (SPayViewModel3 a nullable one), the data
 * contract and the reducer; nothing built reads them back yet.
 */
abstract class PaySectionBase(
    machine: PaymentMachine?,
    dataContract: SPayDataContract,
    reducer: SPaySdkReducer,
)
