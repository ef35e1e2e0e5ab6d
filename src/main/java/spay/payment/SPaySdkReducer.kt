package spay.payment

/**
 * The bank-pay SDK's state reducer as the payment view models are handed it (the providers cast
 * their values to it). Only the type the built PaySection passes on is written.
 */
interface SPaySdkReducer
