/*
 * Holds one javax.inject Provider of any type as a single value.
 */
package core.provider

import javax.inject.Provider

class ProviderHolder(
    val provider: Provider<*>
)
