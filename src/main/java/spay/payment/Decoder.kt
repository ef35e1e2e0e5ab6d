package spay.payment

/**
 * Common type the SDK's three string decoders (ByteDecoder) extends; the shrinker merged its original base under this name, so it holds no
 * members of its own.
 */
interface Decoder
