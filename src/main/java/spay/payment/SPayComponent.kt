package spay.payment

import javax.inject.Provider

/**
 * The SDK component as PayBonusesErrorFragment reads it (PayBonusesErrorFragment.kt:57-59): the two
 * providers it takes its repository and data contract from. Declared in no first-commit file.
 */
interface SPayComponent {
    val repositoryProvider: Provider<*>
    val dataContractProvider: Provider<*>

    /** The provider SPayNoCardFragment takes its view-model factory from (SPayNoCardFragment.kt:56). */
    val viewModelFactoryProvider: Provider<out androidx.lifecycle.ViewModelProvider.Factory>
}
