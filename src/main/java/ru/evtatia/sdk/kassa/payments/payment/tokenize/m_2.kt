package ru.evtatia.sdk.kassa.payments.payment.tokenize

/**
 * The checkout's tokenize repository; ProviderFactory6 only casts a provider's value to it, so it declares no members.
 */
interface m_2
