package spay.payment

/**
 * Common type the payer's setting values (IsEnabledByUser) extends; the shrinker merged its original base under this name, so it holds no
 * members of its own.
 */
abstract class SettingValue
