package app.device

import javax.inject.Provider

/**
 * The SDK's provider registry entry that ValueWrapper carries (ServiceContext maps it under this
 * class); ServiceContext takes its chain step from chainStepProvider.
 */
class ProviderHolder {
    @JvmField
    val chainStepProvider: Provider<ChainStep> = Provider { ChainStep() }
}
