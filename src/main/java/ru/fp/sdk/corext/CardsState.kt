package ru.fp.sdk.corext

/**
 * The device-profiling SDK's cards state, as [FlagCopyFunction] reads it: a copy with [enabled] set.
 * EventFilter (out of the build) builds it with 17 further fields that no built file reads.
 */
data class CardsState(val enabled: Boolean)
