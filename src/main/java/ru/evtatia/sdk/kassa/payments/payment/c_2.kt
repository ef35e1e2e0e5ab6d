package ru.evtatia.sdk.kassa.payments.payment

/**
 * The checkout's loaded-payment-option-list repository; ProviderFactory6 only casts a provider's value to it, so it declares no members.
 */
interface c_2
