package ru.evtatia.sdk.kassa.payments.metrics

/**
 * The checkout's tokenize-scheme parameter provider (spay's ProviderFactory3 reads it as
 * tokenizeSchemeParamProvider); app/di/SdkProvider kind 6 makes one. No file reads a member of it.
 */
class p_2
