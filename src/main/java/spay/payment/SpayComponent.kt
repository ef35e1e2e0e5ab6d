package spay.payment

import javax.inject.Provider

/**
 * The SDK component as SdkVersionDeprecatedErrorFragment reads it (SdkVersionDeprecatedErrorFragment.kt:51-53):
 * the two providers it takes its repository and data contract from, and the injection of the order screen. Declared in no first-commit file.
 */
internal interface SpayComponent {
    val repositoryProvider: Provider<*>
    val dataContractProvider: Provider<*>

    /** Hands the pay-in-parts order screen what it needs (BnplPartsOrderFragment.kt:33). */
    fun inject(fragment: BnplPartsOrderFragment)
}
