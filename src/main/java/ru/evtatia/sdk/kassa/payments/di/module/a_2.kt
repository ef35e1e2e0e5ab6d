package ru.evtatia.sdk.kassa.payments.di.module

/**
 * The checkout graph's provider of its SharedPreferences (spay/payment/ProviderFactory.kt kinds 3 and 4,
 * app/di/DependencyProvider.kt:56 read it by get()). Declared in no first-commit file: a provider, no more.
 */
interface a_2<T> : javax.inject.Provider<T>

/**
 * The user-auth result ProviderFactory.kt kind 4 hands out when the mock configuration says payment auth
 * passed, preset with a new [ru.evtatia.sdk.kassa.payments.model.N_2]. Declared in no first-commit file.
 */
class e_2 {
    var a: ru.evtatia.sdk.kassa.payments.model.N_2? = null
}
