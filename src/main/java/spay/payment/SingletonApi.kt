package spay.payment

/**
 * Common type the SDK's shared API singletons (DefaultSingletonApi) extends; the shrinker merged its original base under this name, so it holds no
 * members of its own.
 */
interface SingletonApi
