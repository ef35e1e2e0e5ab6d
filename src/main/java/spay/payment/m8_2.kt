package spay.payment

/**
 * The service interface app/di/DependencyProvider.kt kind 6 has Retrofit create; no file calls a method
 * of it. Declared in no first-commit file.
 */
interface m8_2
