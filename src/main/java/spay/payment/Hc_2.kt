package spay.payment

/**
 * A provider of the spay graph: app/di/DependencyProvider.kt kind 4 reads its client by get(). (The
 * left-out app/composables/CoordinatorState.kt:554 also builds one, Hc_2(instance, provider, 1), whose
 * get() body stands in no file.) Declared in no first-commit file: a provider, no more.
 */
interface Hc_2<T> : javax.inject.Provider<T>
