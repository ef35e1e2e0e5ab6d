package spay.payment

/**
 * Common type the bank's setting values (IsEnabledByBank) extends; the shrinker merged its original base under this name, so it holds no
 * members of its own.
 */
abstract class BaseValue
