package spay.payment

import javax.inject.Provider

/**
 * The SDK component as SdkVersionDeprecatedErrorFragment reads it (SdkVersionDeprecatedErrorFragment.kt:51-53):
 * the two providers it takes its repository and data contract from. Declared in no first-commit file.
 */
interface SpayComponent {
    val repositoryProvider: Provider<*>
    val dataContractProvider: Provider<*>

    companion object {
        /** The SDK's holder of its built component under the name PayBindingErrorFragment.kt:82 reads it by. */
        val componentHolder: ComponentHolder?
            get() = ComponentHolder.component
    }
}
