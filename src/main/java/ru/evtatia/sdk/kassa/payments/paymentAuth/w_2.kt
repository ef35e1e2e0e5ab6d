package ru.evtatia.sdk.kassa.payments.paymentAuth

/**
 * The checkout's process-payment-auth repository; ProviderFactory6 only casts a provider's value to it, so it declares no members.
 */
interface w_2
