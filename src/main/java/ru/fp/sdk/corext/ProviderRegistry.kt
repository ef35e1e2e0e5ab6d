package ru.fp.sdk.corext

/**
 * The settings PaymentSession3 keeps (PaymentSession3.java:5, :15); no file calls a member of it. A gap,
 * declared in no file of the first commit.
 */
interface ProviderRegistry
