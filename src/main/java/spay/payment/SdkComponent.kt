package spay.payment

import javax.inject.Provider

/** The SDK component as the screens use it (NoInternetFragment.kt:56-58): the providers they read. */
interface SdkComponent {
    val viewModelFactoryProvider: Provider<*>
    val screenDependenciesProvider: Provider<*>
}
