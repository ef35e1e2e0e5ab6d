package ru.evtatia.sdk.auth.api.auxAuthorization

import ru.evtatia.sdk.auth.api.auxAuthorization.model.AuxToken
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

/** Tokens for another client app (app/classfile/ServiceAdapter.kt:348, :362); a failure is a Failure. */
interface AuxAuthorizationRepository {
    suspend fun auxAuthorizationInfo(process: String, clientId: List<String>, finishCallback: String): Result<ApplicationInfo>

    suspend fun auxAuthorization(service: String, clientId: List<String>, scope: String): Result<AuxToken>
}
