package ru.evtatia.sdk.kassa.payments.paymentAuth

/**
 * Common type the paymentAuth classes of this package extend (PaymentAuthCompleted,
 * PaymentAuthToken...); the shrinker merged their original base under this name, so it holds no
 * members of its own.
 */
sealed class PaymentAuthResult
