package ru.evtatia.sdk.kassa.payments.paymentAuth

/**
 * The checkout's payment-auth token repository; ProviderFactory6 only casts a provider's value to it, so it declares no members.
 */
interface q0_2
