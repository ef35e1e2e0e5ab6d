package ru.fp.sdk.corext

import ru.evtatia.sdk.auth.location.LocationHeaderManager

/**
 * The sign-in SDK's password-recovery repository (R8 merge [kind] 4), over the recovery API, the
 * cryptogram repository and the location header: app/support/AuthFlowFactory's
 * createPasswordRecoveryFeature builds it (the first commit's
 * RepositoryFactory.createPasswordRecoveryRepository, which AuthSessionController.kt:244 calls with the
 * same five values and types RecoveryRepository). A gap, declared in no file of the first commit; only
 * the constructor called is written.
 */
class RecoveryRepository(
    val api: Any,
    val cryptogramRepository: ru.evtatia.sdk.auth.api.cryptogramAuth.d_2,
    val locationHeaderManager: LocationHeaderManager,
    val kind: Int,
)
