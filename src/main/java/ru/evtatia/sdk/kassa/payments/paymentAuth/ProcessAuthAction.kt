package ru.evtatia.sdk.kassa.payments.paymentAuth

/**
 * Common type the paymentAuth classes of this package extend (ProcessAuthRequired,
 * ProcessAuthSessionBroken, ProcessAuthIdle, ProcessAuthNotRequired, ProcessAuthSuccess...); the
 * shrinker merged their original base under this name, so it holds no members of its own.
 */
abstract class ProcessAuthAction
