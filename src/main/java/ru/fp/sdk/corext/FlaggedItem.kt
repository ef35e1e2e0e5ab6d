package ru.fp.sdk.corext

/**
 * A request that stands alone as a [CompositeKey]'s key, with no items of its own (the key's
 * one-argument form). No file creates one yet.
 */
abstract class FlaggedItem : ImageRequest
