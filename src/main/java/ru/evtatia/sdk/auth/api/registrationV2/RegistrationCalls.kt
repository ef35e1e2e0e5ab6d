package ru.evtatia.sdk.auth.api.registrationV2

import kotlinx.coroutines.CoroutineScope
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.location.LocationHeaderManager
import ru.fp.sdk.corext.ApiBridge
import kotlin.coroutines.Continuation

// R8's suspend-lambda classes of ApiBridge's registration members, under their shrunk names (gaps: these
// names are declared in no file). Their first-commit bodies are the left-out RegistrationRequestCoroutine
// (b_2: stage 0 start, 1 check, else finish), SetEmailCoroutine (h_2), SetPasswordCoroutine (j_2) and
// SetPhoneCoroutine (l_2), same captures in the same order; those stay out through the R8-merged answer
// mappers they fold with (MappingOperations, RegistrationResultMapper, ScreenLambda: build-excludes.txt),
// so meanwhile each hands on to the built RegistrationClient over the bridge's RegistrationApi (second),
// token (first) and LocationHeaderManager (third).

private fun ApiBridge.registrationClient() =
    RegistrationClient(second as RegistrationApi, first as String?, third as LocationHeaderManager)

class b_2(val bridge: ApiBridge, val processId: String, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = when (kind) {
        0 -> bridge.registrationClient().start()
        1 -> bridge.registrationClient().check(processId)
        else -> bridge.registrationClient().finish(processId)
    }
}

class h_2(val bridge: ApiBridge, val email: String, val processId: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = bridge.registrationClient().setEmail(processId, email)
}

class j_2(val bridge: ApiBridge, val processId: String, val password: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = bridge.registrationClient().setPassword(processId, password)
}

class l_2(
    val bridge: ApiBridge,
    val processId: String,
    val countryCode: String,
    val phoneNumber: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> =
        bridge.registrationClient().setPhone(processId, countryCode, phoneNumber)
}
