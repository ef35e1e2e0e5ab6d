package ru.evtatia.sdk.auth.api.registrationV2.api.model

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.AcquireAuthorization
import ru.evtatia.sdk.auth.api.registrationV2.domain.Failure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationSuccess
import ru.evtatia.sdk.auth.api.registrationV2.domain.Require2faEmail
import ru.evtatia.sdk.auth.api.registrationV2.domain.Require2faPhone
import ru.evtatia.sdk.auth.api.registrationV2.domain.SetEmail
import ru.evtatia.sdk.auth.api.registrationV2.domain.SetPassword
import ru.evtatia.sdk.auth.api.registrationV2.domain.SetPhone

/**
 * A registration step as the auth center sends it: [type] names the step and the fields of that
 * step are set (the e-mail known ahead, the two-factor process, the token, the error). The screens
 * work on its domain form ([toDomain]).
 */
@Serializable
data class RegistrationProcessApi(
    val type: String,
    val id: String,
    val addToBackStack: Boolean = true,
    val prefilledEmail: String? = null,
    val authProcessId: String? = null,
    val accessToken: String? = null,
    val error: ProcessError? = null,
    /** SetPhone: the country calling codes a phone may be given in. */
    val countryCallingCodes: List<Int>? = null,
) {
    fun toDomain(): RegistrationProcess = when (type) {
        "SetEmail" -> SetEmail(id, addToBackStack, prefilledEmail, null)
        "Require2faEmail" -> Require2faEmail(id, addToBackStack, authProcessId!!)
        "Require2faPhone" -> Require2faPhone(id, addToBackStack, authProcessId!!)
        "SetPassword" -> SetPassword(id, addToBackStack)
        "SetPhone" -> SetPhone(id, addToBackStack, ArrayList(countryCallingCodes.orEmpty()), null)
        "AcquireAuthorization" -> AcquireAuthorization(id, addToBackStack)
        "Success" -> RegistrationSuccess(id, addToBackStack, accessToken!!, null)
        else -> Failure(id, addToBackStack, error as? RegistrationProcessError ?: RegistrationProcessError.FatalError)
    }
}
