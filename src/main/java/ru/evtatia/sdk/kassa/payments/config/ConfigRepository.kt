package ru.evtatia.sdk.kassa.payments.config

/**
 * The checkout SDK's config repository, as app/di3/DependencyProvider.kt kind 16 hands it to the payment
 * option list gateway. Declared in no first-commit file; no member of it is called there.
 */
interface ConfigRepository
