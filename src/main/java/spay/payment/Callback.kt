package spay.payment

/**
 * Common type the gateway's session results (SessionIdResult) extends; the shrinker merged its original base under this name, so it holds no
 * members of its own.
 */
abstract class Callback
