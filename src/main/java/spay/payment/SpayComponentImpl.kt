package spay.payment

import javax.inject.Provider

/**
 * The SDK's component as PayBindingErrorFragment takes its dependencies from it
 * (PayBindingErrorFragment.kt:83-85): the use cases' provider and the data contract's. Declared in no
 * first-commit file; written from those uses.
 */
class SpayComponentImpl(
    val useCasesProvider: Provider<*>,
    val dataContractProvider: Provider<*>,
)
