package ru.evtatia.sdk.auth.api.registrationV2.api.model

/**
 * A registration step as the auth center's API gives it, before RegistrationProcessMapper.kt turns
 * it into its domain step. The step kinds and the fields each carries are the ones the mapper
 * reads; none is declared in the first commit. [RegistrationProcessBaseDefaultType] is a step of a
 * type the SDK does not know (the mapper answers it with a fatal failure).
 */
sealed class RegistrationProcessBase {
    abstract val id: String
    abstract val addToBackStack: Boolean
}

class RegistrationProcessAcquireAuthorization(
    override val id: String,
    override val addToBackStack: Boolean,
) : RegistrationProcessBase()

class RegistrationProcessBaseDefaultType(
    override val id: String,
    override val addToBackStack: Boolean,
) : RegistrationProcessBase()

/** [error] is null for a code the SDK does not know. */
class RegistrationProcessFailure(
    override val id: String,
    override val addToBackStack: Boolean,
    val error: Error?,
) : RegistrationProcessBase() {
    enum class Error {
        REGISTRATION_FORBIDDEN,
        PROCESS_EXPIRED,
        EMAIL_ALREADY_TAKEN,
        PHONE_NUMBER_LIMIT_REACHED,
        AUTHORIZATION_ISSUE_LIMIT_EXCEEDED,
    }
}

class RegistrationProcessRequire2faEmail(
    override val id: String,
    override val addToBackStack: Boolean,
    val authProcessId: String,
) : RegistrationProcessBase()

class RegistrationProcessRequire2faPhone(
    override val id: String,
    override val addToBackStack: Boolean,
    val authProcessId: String,
) : RegistrationProcessBase()

class RegistrationProcessSetEmail(
    override val id: String,
    override val addToBackStack: Boolean,
    val prefilledEmail: String?,
    val accounts: List<ApiAccount>?,
) : RegistrationProcessBase()

class RegistrationProcessSetPassword(
    override val id: String,
    override val addToBackStack: Boolean,
) : RegistrationProcessBase()

class RegistrationProcessSetPhone(
    override val id: String,
    override val addToBackStack: Boolean,
    val countryCallingCodes: List<ApiCountryCallingCode>,
    val prefilledPhone: ApiPrefilledPhone?,
) : RegistrationProcessBase()

class RegistrationProcessSuccess(
    override val id: String,
    override val addToBackStack: Boolean,
    val accessToken: String,
    val bindSocialAccountResult: BindSocialAccountResult?,
) : RegistrationProcessBase()

/** An account already known for the e-mail, with the products ([services]) it is used in. */
class ApiAccount(
    val uid: String,
    val title: String,
    val logoUrl: String?,
    val services: List<ApiService>,
)

/** [type] is null for an origin the SDK does not know. */
class ApiService(val type: ApiOrigin?, val title: String, val logoUrl: String?)

enum class ApiOrigin { WALLET, CHECKOUT, CORPORATE_BANKING }

class ApiCountryCallingCode(val phonePrefix: String, val countryCode: String, val title: String)

class ApiPrefilledPhone(val value: String, val countryCallingCode: ApiCountryCallingCode)

enum class OauthServiceProvider { APPLE, SBER, VK, ESIA }

/** The outcome of binding a social account with the registration; the mapper reads [service] of any. */
open class BindSocialAccountResult(val service: OauthServiceProvider)

/** [reason] is null for a reason the SDK does not know. */
class BindSocialAccountFailResult(service: OauthServiceProvider, val reason: Reason?) : BindSocialAccountResult(service) {
    enum class Reason { SOCIAL_ACCOUNT_ALREADY_BOUND }
}

class BindSocialAccountSuccessResult(service: OauthServiceProvider, val socialAccount: ApiSocialAccount) :
    BindSocialAccountResult(service)

class ApiSocialAccount(val title: String, val service: OauthServiceProvider)
