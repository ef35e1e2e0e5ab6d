package ru.evtatia.sdk.auth.api.cryptogramAuth

import app.listener.ServerTimeRepository

/**
 * The cryptogram-auth repository (NavigationRoutes.kt:95 calls it CryptogramAuthRepository) over the
 * feature flag, the API client and the server clock, with its R8 merge kind (1 recovery, 2 login in
 * app/support/AuthFlowFactory, 3 enrollment). A gap, declared in no file of the first commit; only the
 * constructor called is written.
 */
class d_2(
    val isEnabled: Boolean,
    val apiClient: ru.evtatia.sdk.auth.api.d_2,
    val serverTimeRepository: ServerTimeRepository,
    val kind: Int,
)
