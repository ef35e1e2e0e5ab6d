package spay.payment

/**
 * Common type the logging switches (BooleanHolder) extends; the shrinker merged its original base under this name, so it holds no
 * members of its own.
 */
interface LoggingContract
