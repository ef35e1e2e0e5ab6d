package ru.evtatia.sdk.auth.api.account.socialAccount

import kotlinx.coroutines.CoroutineScope
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.login.method.LoginRequest
import ru.evtatia.sdk.core_api.unwrap
import ru.fp.sdk.corext.ApiBridge
import kotlin.coroutines.Continuation

/**
 * R8's merged suspend-lambda class c_2(bridge, argument, null, kind), a gap declared in no file of the
 * first commit. Only kind 5 has a caller: ApiBridge.startLogin(request) runs it in runInScope, capturing
 * the bridge and a LoginRequest. Written plainly as the one call of that shape, LoginApi.login (the login
 * API's only endpoint taking a LoginRequest) with the bridge's Authorization header.
 */
class c_2(val bridge: Any?, val argument: Any?, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = when (kind) {
        5 -> ((bridge as ApiBridge).second as LoginApi).login(bridge.getAuthHeader().orEmpty(), argument as LoginRequest).unwrap()
        else -> throw UnsupportedOperationException("socialAccount.c_2 kind $kind is not written")
    }

    /**
     * The kinds app/flow3/ActionReducer.kt builds with itself in the first slot and adds to a reducer branch as
     * commands (9, 12, 17-19, 24; W2.A_2 adds this member): no file shows their steps, so each ends at once
     * without an answer.
     */
    suspend fun command(): Any? = null
}
