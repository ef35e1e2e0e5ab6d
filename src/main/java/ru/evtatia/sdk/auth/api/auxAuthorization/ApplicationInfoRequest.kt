package ru.evtatia.sdk.auth.api.auxAuthorization

import app.classfile.ServiceAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The application-info request of app/classfile/ServiceAdapter.kt:351: hands it to the adapter's API. */
class ApplicationInfoRequest(
    private val owner: ServiceAdapter,
    private val process: String,
    private val finishCallback: String,
    private val clientId: List<String>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (owner.delegate as AuxAuthorizationApi).applicationInfo(process, finishCallback, clientId)
}
