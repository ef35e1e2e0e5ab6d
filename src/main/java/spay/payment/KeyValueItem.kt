package spay.payment

/**
 * A keyed item of the pay sheet; FirstNonNullSuspend picks one of two of them. No file reads any
 * member of it, so it has none here.
 */
class KeyValueItem
