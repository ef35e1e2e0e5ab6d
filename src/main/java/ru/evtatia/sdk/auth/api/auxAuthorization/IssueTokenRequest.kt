package ru.evtatia.sdk.auth.api.auxAuthorization

import app.classfile.ServiceAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The token request of app/classfile/ServiceAdapter.kt:365: hands it to the adapter's API. */
class IssueTokenRequest(
    private val owner: ServiceAdapter,
    private val service: String,
    private val scope: String,
    private val clientId: List<String>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? =
        (owner.delegate as AuxAuthorizationApi).issueToken(service, scope, clientId)
}
