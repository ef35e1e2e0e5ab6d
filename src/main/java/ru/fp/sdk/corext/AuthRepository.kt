package ru.fp.sdk.corext

import ru.evtatia.sdk.auth.location.LocationHeaderManager

/**
 * The sign-in SDK's login repository (R8 merged it with others: its [kind] tells which), over an API of
 * the component, a second dependency and the location header: app/support/AuthFlowFactory's
 * createLoginFeature builds it (kind 3; the first commit's RepositoryFactory.createLoginRepository, which
 * AuthSessionController.kt:228 calls with the same five values and types AuthRepository), and
 * AuthSessionController.kt:260 builds kind 4 over the registration API and the user agent. A gap,
 * declared in no file of the first commit; only the constructor called is written.
 */
class AuthRepository(
    val api: Any,
    val dependency: Any,
    val locationHeaderManager: LocationHeaderManager,
    val kind: Int,
)
