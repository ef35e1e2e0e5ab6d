package spay.payment

import javax.inject.Provider

/**
 * The SDK component as SdkVersionDeprecatedErrorFragment reads it (SdkVersionDeprecatedErrorFragment.kt:51-53):
 * the two providers it takes its repository and data contract from. Declared in no first-commit file.
 */
interface SpayComponent {
    val repositoryProvider: Provider<*>
    val dataContractProvider: Provider<*>
}
