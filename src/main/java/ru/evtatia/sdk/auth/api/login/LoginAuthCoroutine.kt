package ru.evtatia.sdk.auth.api.login

import ru.fp.sdk.corext.ApiBridge
import ru.evtatia.sdk.core_api.unwrap


// caseIdx: 0 acquires authorization, 1 resends the e-mail confirmation, anything else resends the phone confirmation
internal suspend fun loginAuthCoroutine(
    bridge: ApiBridge,
    loginProcessId: String,
    caseIdx: Int,
): Result<Any?> = when (caseIdx) {
    // Arguments go in interface order: token, geolocation header, process id. Callers get
    // Result<Any?> and must cast.
    0 -> with(bridge) { api.acquireAuthorization(authToken(), xGeoHeader.getLocationHeader().orEmpty(), loginProcessId).unwrap() }
    1 -> with(bridge) { api.confirmEmailResend(authToken(), loginProcessId).unwrap() }
    else -> with(bridge) { api.confirmPhoneResend(authToken(), loginProcessId).unwrap() }
}
