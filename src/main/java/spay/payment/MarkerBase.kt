package spay.payment

/**
 * Common type the order screen's markers (OrderMarker) extends; the shrinker merged its original base under this name, so it holds no
 * members of its own.
 */
interface MarkerBase
