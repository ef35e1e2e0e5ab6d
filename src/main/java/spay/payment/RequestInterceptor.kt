package spay.payment

/**
 * Common type the gateway's request interceptors (DefaultInterceptor) extends; the shrinker merged its original base under this name, so it holds no
 * members of its own.
 */
interface RequestInterceptor
