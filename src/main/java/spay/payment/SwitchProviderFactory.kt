/*
 * Acts as an injection provider that builds a new object on each get() call, with switchId
 * choosing which of ten classes to build. Each branch reads sourceProvider once, cast to
 * SPayRepository, and then dependencyProvider once, cast to SPaySdkReducer or SPayDataContract
 * depending on the branch. The cast is unchecked against how the providers were wired, so a
 * provider yielding another type throws ClassCastException when get() is called.
 */
package spay.payment

import app.di3.Provider

/**
 * switchId is fixed at construction; every get() call builds a fresh instance and never caches
 * one.
 */
class SwitchProviderFactory(
    val switchId: Int,
    val dependencyProvider: Provider<*>,
    val sourceProvider: DependencyFactory
) : Provider<Any> {
    override fun get(): Any {
        // Ids 1 and 6 and the fallback pair the repository with an SPayDataContract; ids 0, 2, 3,
        // 4, 5, 7 and 8 pair it with an SPaySdkReducer. Example: id 3 yields a SdkFlowViewModel.
        when (switchId) {
            0 -> {
                val sdkErrorListener = sourceProvider.get() as SPayRepository
                val internalSdkLogger = dependencyProvider.get() as SPaySdkReducer
                return PaymentViewModel2(sdkErrorListener, internalSdkLogger)
            }

            1 -> {
                val sdkErrorListener = sourceProvider.get() as SPayRepository
                val internalSdkLogger = dependencyProvider.get() as SPayDataContract
                return DependentState(sdkErrorListener, internalSdkLogger)
            }

            2 -> {
                val sdkErrorListener = sourceProvider.get() as SPayRepository
                val internalSdkLogger = dependencyProvider.get() as SPaySdkReducer
                return StatusUpdateAction(sdkErrorListener, internalSdkLogger)
            }

            3 -> {
                val sdkErrorListener = sourceProvider.get() as SPayRepository
                val internalSdkLogger = dependencyProvider.get() as SPaySdkReducer
                return SdkFlowViewModel(sdkErrorListener, internalSdkLogger)
            }

            4 -> {
                val sdkErrorListener = sourceProvider.get() as SPayRepository
                val internalSdkLogger = dependencyProvider.get() as SPaySdkReducer
                return PaymentStarter(sdkErrorListener, internalSdkLogger)
            }

            5 -> {
                val sdkErrorListener = sourceProvider.get() as SPayRepository
                val internalSdkLogger = dependencyProvider.get() as SPaySdkReducer
                return PaymentConfirmViewModel(sdkErrorListener, internalSdkLogger)
            }

            6 -> {
                val sdkErrorListener = sourceProvider.get() as SPayRepository
                val internalSdkLogger = dependencyProvider.get() as SPayDataContract
                return SPayDataHolder(sdkErrorListener, internalSdkLogger)
            }

            7 -> {
                val sdkErrorListener = sourceProvider.get() as SPayRepository
                val internalSdkLogger = dependencyProvider.get() as SPaySdkReducer
                return PaymentRepositoryAdapter(sdkErrorListener, internalSdkLogger)
            }

            8 -> {
                val sdkErrorListener = sourceProvider.get() as SPayRepository
                val internalSdkLogger = dependencyProvider.get() as SPaySdkReducer
                return WalletSessionHandler(sdkErrorListener, internalSdkLogger)
            }

            else -> {
                val sdkErrorListener = sourceProvider.get() as SPayRepository
                val internalSdkLogger = dependencyProvider.get() as SPayDataContract
                return ContractRouter(sdkErrorListener, internalSdkLogger)
            }
        }
    }
}
