package spay.payment

/**
 * The bank-pay SDK's data contract: the payment sheet's data that its view models and screens are
 * handed (ViewModelState implements it). Only the type the built SPayAnalytics keeps is written; no
 * built file calls a member of it yet.
 */
interface SPayDataContract
