package ru.evtatia.sdk.kassa.payments.metrics

/**
 * The checkout's error reporter; ProviderFactory6 only casts a provider's value to it, so it declares no members.
 */
interface s_2
