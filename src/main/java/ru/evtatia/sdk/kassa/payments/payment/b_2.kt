package ru.evtatia.sdk.kassa.payments.payment

/**
 * The checkout's current-user repository; ProviderFactory6 only casts a provider's value to it, so it declares no members.
 */
interface b_2
