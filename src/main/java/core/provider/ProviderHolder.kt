package core.provider

import providers.Provider

/**
 * Wraps a single Provider; the reference is fixed at construction and never reassigned.
 */
class ProviderHolder(
    val provider: Provider
)
