package ru.evtatia.sdk.auth.api.login

import kotlinx.coroutines.CoroutineScope
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountRequest
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailRequest
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterOauthCodeRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordRequest
import ru.evtatia.sdk.auth.location.LocationHeaderManager
import ru.fp.sdk.corext.ApiBridge
import kotlin.coroutines.Continuation

// Gaps, declared in no file of the first commit, written from the first commit's login step functions
// (ChooseAccountCoroutine.kt ... LoginAuthCoroutine.kt), which read an ApiBridge's api, authToken() and
// xGeoHeader: the bridge of the login (kind 3) keeps the token in first, the LoginApi in second and the
// LocationHeaderManager in third (ApiBridge's (api, token, locationHeaderManager, tag) constructor), and
// its getAuthHeader() is the "Bearer " header.

internal val ApiBridge.api: LoginApi
    get() = second as LoginApi

internal fun ApiBridge.authToken(): String = getAuthHeader().orEmpty()

internal val ApiBridge.xGeoHeader: LocationHeaderManager
    get() = third as LocationHeaderManager

// R8's suspend-lambda classes of ApiBridge's login members (ApiBridge.kt, chooseLoginAccount ...
// enterLoginPassword, and verifyCode/sendCode/resendCode on kind 3): each runs the first-commit step
// function of its captures.

class c_2(val bridge: ApiBridge, val processId: String, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = loginAuthCoroutine(bridge, processId, kind)
}

class e_2(val bridge: ApiBridge, val processId: String, val request: LoginChooseAccountRequest, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = chooseAccountCoroutine(bridge, processId, request)
}

class g_2(val bridge: ApiBridge, val processId: String, val request: LoginConfirmEmailRequest, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = confirmEmailCoroutine(bridge, processId, request)
}

class j_2(val bridge: ApiBridge, val processId: String, val request: LoginConfirmPhoneRequest, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = confirmPhoneCoroutine(bridge, processId, request)
}

class m_2(val bridge: ApiBridge, val processId: String, val request: LoginEnterIdentifierRequest, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = enterIdentifierCoroutine(bridge, processId, request)
}

class o(val bridge: ApiBridge, val processId: String, val request: LoginEnterOauthCodeRequest, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = enterOauthCodeCoroutine(bridge, processId, request)
}

class q_2(val bridge: ApiBridge, val processId: String, val request: LoginEnterPasswordRequest, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = enterPasswordCoroutine(bridge, processId, request)
}
