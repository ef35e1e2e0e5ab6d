package ru.evtatia.sdk.kassa.payments.payment

/**
 * The checkout's check-payment-auth-required gateway; ProviderFactory6 only casts a provider's value to it, so it declares no members.
 */
interface a_2
