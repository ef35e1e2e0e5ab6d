package ru.evtatia.sdk.auth.api.registrationV2.api.model

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.registrationV2.domain.mapRegistrationProcess
import ru.evtatia.sdk.auth.utils.phoneNumberUtil
import java.util.Locale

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
    /** The domain step, through the SDK's own mapper (RegistrationProcessMapper.kt) from [toApiStep]. */
    fun toDomain(): RegistrationProcess = toApiStep().mapRegistrationProcess()

    /** This answer as the API step the mapper reads; a type the SDK does not know is its default type. */
    private fun toApiStep(): RegistrationProcessBase = when (type) {
        "SetEmail" -> RegistrationProcessSetEmail(id, addToBackStack, prefilledEmail, null)
        "Require2faEmail" -> RegistrationProcessRequire2faEmail(id, addToBackStack, authProcessId!!)
        "Require2faPhone" -> RegistrationProcessRequire2faPhone(id, addToBackStack, authProcessId!!)
        "SetPassword" -> RegistrationProcessSetPassword(id, addToBackStack)
        "SetPhone" -> RegistrationProcessSetPhone(id, addToBackStack, countryCallingCodes.orEmpty().map(::countryOf), null)
        "AcquireAuthorization" -> RegistrationProcessAcquireAuthorization(id, addToBackStack)
        "Success" -> RegistrationProcessSuccess(id, addToBackStack, accessToken!!, null)
        "Failure" -> RegistrationProcessFailure(id, addToBackStack, errorCode())
        else -> RegistrationProcessBaseDefaultType(id, addToBackStack)
    }

    private fun errorCode(): RegistrationProcessFailure.Error? = when (error) {
        RegistrationProcessError.RegistrationForbidden -> RegistrationProcessFailure.Error.REGISTRATION_FORBIDDEN
        RegistrationProcessError.ProcessExpired -> RegistrationProcessFailure.Error.PROCESS_EXPIRED
        RegistrationProcessError.EmailAlreadyTaken -> RegistrationProcessFailure.Error.EMAIL_ALREADY_TAKEN
        RegistrationProcessError.PhoneNumberLimitReached -> RegistrationProcessFailure.Error.PHONE_NUMBER_LIMIT_REACHED
        RegistrationProcessError.AuthorizationIssueLimitExceeded -> RegistrationProcessFailure.Error.AUTHORIZATION_ISSUE_LIMIT_EXCEEDED
        else -> null
    }
}

/** A calling code as the phone step shows it: "+code", its main region and that region's name. */
private fun countryOf(callingCode: Int): ApiCountryCallingCode {
    val region = phoneNumberUtil.getRegionCodeForCountryCode(callingCode)
    return ApiCountryCallingCode("+$callingCode", region, Locale("", region).displayCountry)
}
