package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.deserializer.OffsetDateTimeSerializer

/**
 * Business error a process step answers with (wrong code, expired process, banned user...).
 * Screens switch on the concrete type to pick the message, and routes carry it as JSON, so the
 * serial names are the server's error type names.
 */
@Serializable
sealed class ProcessError

/** The server is still working on the previous request; ask again after [retryAfter] ms. */
@Serializable
@SerialName("ProcessingRequest")
data class ErrorProcessingRequest(val retryAfter: Int? = null) : ProcessError()

/** [attemptsLeft] counts the code entries that remain before the process is locked. */
@Serializable
@SerialName("InvalidCode")
data class ErrorInvalidCode(val attemptsLeft: Int = 0) : ProcessError()

@Serializable
@SerialName("CodeExpired")
data object ErrorCodeExpired : ProcessError()

/** A new code may be requested only from [nextResendFrom] on. */
@Serializable
@SerialName("TooFrequentlyResend")
data class ErrorTooFrequentlyResend(
    @Serializable(with = OffsetDateTimeSerializer::class) val nextResendFrom: OffsetDateTime,
) : ProcessError()

/** [title] is the server's own description of the unmet rule, shown as is. */
@Serializable
@SerialName("PasswordRequirementsViolated")
data class ErrorPasswordRequirementsViolated(val title: String = "") : ProcessError()

/** [attemptsLeft] counts the password entries left. */
@Serializable
@SerialName("InvalidPassword")
data class ErrorInvalidPassword(val attemptsLeft: Int = 0) : ProcessError()

@Serializable
@SerialName("InvalidPasswordOrAccount")
data class ErrorInvalidPasswordOrAccount(val attemptsLeft: Int = 0) : ProcessError()

@Serializable
@SerialName("TooManyLinkedAccountsToPhone")
data object ErrorTooManyLinkedAccountsToPhone : ProcessError()

@Serializable
@SerialName("EmailAlreadyTaken")
data object ErrorEmailAlreadyTaken : ProcessError()

@Serializable
@SerialName("EmailQuarantined")
data object ErrorEmailQuarantined : ProcessError()

@Serializable
@SerialName("UserTemporaryBanned")
data object ErrorUserTemporaryBanned : ProcessError()

@Serializable
@SerialName("FraudSuspected")
data object ErrorFraudSuspected : ProcessError()

@Serializable
@SerialName("AccountNotFound")
data object ErrorAccountNotFound : ProcessError()

@Serializable
@SerialName("AccountForRecoveryNotFound")
data object ErrorAccountForRecoveryNotFound : ProcessError()

@Serializable
@SerialName("MaxWrongPasswordAttemptsReached")
data object ErrorMaxWrongPasswordAttemptsReached : ProcessError()

@Serializable
@SerialName("MaxSucceededPasswordAttemptsReached")
data object ErrorMaxSucceededPasswordAttemptsReached : ProcessError()

@Serializable
@SerialName("ContactTechnicalSupport")
data object ErrorContactTechnicalSupport : ProcessError()

@Serializable
@SerialName("PhoneIsAlreadyAssignedToAccountWithoutEmail")
data object ErrorPhoneIsAlreadyAssignedToAccountWithoutEmail : ProcessError()

@Serializable
@SerialName("PhoneIsSameAsCurrent")
data object ErrorPhoneIsSameAsCurrent : ProcessError()

@Serializable
@SerialName("SocialAccountAlreadyBound")
data object ErrorSocialAccountAlreadyBound : ProcessError()

@Serializable
@SerialName("InvalidOauthSecret")
data object ErrorInvalidOauthSecret : ProcessError()

/** Error kinds of the registration process; the message resolver lists each one. */
@Serializable
sealed class RegistrationProcessError : ProcessError() {
    @Serializable @SerialName("RegistrationFatalError")
    data object FatalError : RegistrationProcessError()

    @Serializable @SerialName("AuthorizationIssueLimitExceeded")
    data object AuthorizationIssueLimitExceeded : RegistrationProcessError()

    @Serializable @SerialName("RegistrationEmailAlreadyTaken")
    data object EmailAlreadyTaken : RegistrationProcessError()

    @Serializable @SerialName("PhoneNumberLimitReached")
    data object PhoneNumberLimitReached : RegistrationProcessError()

    @Serializable @SerialName("ProcessExpired")
    data object ProcessExpired : RegistrationProcessError()

    @Serializable @SerialName("RegistrationForbidden")
    data object RegistrationForbidden : RegistrationProcessError()
}
