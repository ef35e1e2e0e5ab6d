package spay.payment

/**
 * The bank-pay SDK's payment machine, the collaborator each payment view model is handed
 * (DependencyFactory builds it from the context, the settings holder, the data contract, the user
 * repository, the config and the app label resolver). Only the type the built PaySection passes on
 * is written.
 */
class PaymentMachine
