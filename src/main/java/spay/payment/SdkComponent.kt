package spay.payment

import javax.inject.Provider

/** The SDK component as the screens use it (NoInternetFragment.kt:56-58): the providers they read. */
interface SdkComponent {
    val viewModelFactoryProvider: Provider<out androidx.lifecycle.ViewModelProvider.Factory>
    val screenDependenciesProvider: Provider<*>

    /** What NoMatchingCardsFragment takes besides (NoMatchingCardsFragment.kt:73-75): its view-model factory, the state repository and the router. */
    val stateRepositoryProvider: Provider<*>
    fun router(): Router
}
