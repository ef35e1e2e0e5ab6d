package ru.evtatia.sdk.kassa.payments.paymentAuth

/**
 * Common type the paymentAuth classes of this package extend (ProcessErrorState, StartErrorState,
 * WrongInputCodeState, NoOpAuthHandler...); the shrinker merged their original base under this
 * name, so it holds no members of its own.
 */
interface ProcessAuthState
