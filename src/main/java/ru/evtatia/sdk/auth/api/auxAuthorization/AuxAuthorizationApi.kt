package ru.evtatia.sdk.auth.api.auxAuthorization

import ru.evtatia.sdk.auth.api.auxAuthorization.model.AuxToken
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

/**
 * The auth center's two aux-authorization requests, which the request lambdas ApplicationInfoRequest
 * and IssueTokenRequest hand on to (the adapter's delegate, app/classfile/ServiceAdapter.kt:351, :365).
 * No endpoint of them stands in any file, so none is written here: an implementation is the host's.
 */
interface AuxAuthorizationApi {
    suspend fun applicationInfo(process: String, finishCallback: String, clientId: List<String>): Result<ApplicationInfo>

    suspend fun issueToken(service: String, scope: String, clientId: List<String>): Result<AuxToken>
}
