package ru.evtatia.sdk.auth.api.account.passwordChange

import kotlinx.coroutines.CoroutineScope
import ru.fp.sdk.corext.ApiBridge
import kotlin.coroutines.Continuation

// R8's suspend-lambda classes of ApiBridge's password-change members, gaps declared in no file of the
// first commit: each captures the bridge, the process id and the request (or, for e_2, the call's kind:
// 0 verify, 1 send, 2 resend, 3 send the verification). No file is in this package and no Retrofit
// interface of the SDK declares a password-change call, so no file shows what they send or answer: they
// are written in their plainest working form, answering a failure at once.

private fun noEndpoint(name: String): Result<Any?> =
    Result.failure(UnsupportedOperationException("passwordChange.$name: the SDK holds no password-change endpoint"))

class c_2(val bridge: ApiBridge, val processId: String, val request: Any?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = noEndpoint("c_2")
}

class e_2(val bridge: ApiBridge, val processId: String, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = noEndpoint("e_2 kind $kind")
}

class h_2(val bridge: ApiBridge, val processId: String, val request: Any?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = noEndpoint("h_2")
}

class l_2(val bridge: ApiBridge, val processId: String, val request: Any?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = noEndpoint("l_2")
}

class o(val bridge: ApiBridge, val processId: String, val request: Any?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = noEndpoint("o")
}
