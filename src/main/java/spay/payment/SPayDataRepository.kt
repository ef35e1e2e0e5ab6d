package spay.payment

/**
 * The SDK's data repository over its data contract, as app/di3/DependencyProvider.kt kind 1 builds it.
 * Declared in no first-commit file: written from that one use, the contract held.
 */
class SPayDataRepository(val contract: SPayDataContract)

/** The SDK's data loader over its data contract (app/di3/DependencyProvider.kt kind 6); declared in no file. */
class SPayDataLoader(val contract: SPayDataContract)

/**
 * The SDK's consent flag, as app/di3/DependencyProvider.kt kind 3 builds it (`ConsentState().apply { enabled
 * = true }`) and spay/payment/AppComponent.java:106 reads it. Declared in no first-commit file.
 */
class ConsentState {
    var enabled: Boolean = false
}

/** The executor over a coroutine scope (app/di3/DependencyProvider.kt kind 8, app.concurrency.ContextHolder: CoroutineScope); declared in no file. */
class ScopedExecutor(val scope: kotlinx.coroutines.CoroutineScope)

/** The app-token repository over its store (app/di3/DependencyProvider.kt kind 10); declared in no file. */
class AppTokenRepository(val store: AppTokenStore)
