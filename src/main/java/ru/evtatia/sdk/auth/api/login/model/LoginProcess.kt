package ru.evtatia.sdk.auth.api.login.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.deserializer.OffsetDateTimeSerializer
import ru.evtatia.sdk.auth.api.model.Account

/**
 * Steps of the login process. The server answers each step with the next one as a JSON object
 * whose "type" names the step, so the serial names are the server's step names.
 */
@Serializable
sealed class LoginProcess : AuthProcess

/** The process waits for the phone or e-mail the user signs in with, until [expireAt]. */
@Serializable
@SerialName("EnterIdentifier")
data class LoginProcessEnterIdentifier(
    override val processId: String,
    @Serializable(with = OffsetDateTimeSerializer::class) val expireAt: OffsetDateTime,
) : LoginProcess()

/** A code was sent to [phone]; it expires at [expireAt] and may be resent from [nextResendFrom]. */
@Serializable
@SerialName("ConfirmPhone")
data class LoginProcessConfirmPhone(
    override val processId: String,
    val phone: String,
    @Serializable(with = OffsetDateTimeSerializer::class) val expireAt: OffsetDateTime,
    @Serializable(with = OffsetDateTimeSerializer::class) val nextResendFrom: OffsetDateTime,
    val secretLength: Int = 6,
) : LoginProcess()

/**
 * A code was sent to [email]. [sessionId] is the two-factor session the e-mail code belongs to,
 * filled in by the caller that started that session.
 */
@Serializable
@SerialName("ConfirmEmail")
data class LoginProcessConfirmEmail(
    override val processId: String,
    val email: String,
    @Serializable(with = OffsetDateTimeSerializer::class) val expireAt: OffsetDateTime,
    @Serializable(with = OffsetDateTimeSerializer::class) val nextResendFrom: OffsetDateTime,
    val secretLength: Int = 6,
    val sessionId: String? = null,
) : LoginProcess()

/** The account has a password; the user must enter it. */
@Serializable
@SerialName("EnterPassword")
data class LoginProcessEnterPassword(
    override val processId: String,
    @Serializable(with = OffsetDateTimeSerializer::class) val expireAt: OffsetDateTime,
) : LoginProcess()

/** The phone or e-mail belongs to several [accounts]; the user picks one. */
@Serializable
@SerialName("ChooseAccount")
data class LoginProcessChooseAccount(
    override val processId: String,
    val accounts: List<Account>,
    @Serializable(with = OffsetDateTimeSerializer::class) val expireAt: OffsetDateTime,
) : LoginProcess()

/** Every check passed; the authorization (access token) may now be acquired. */
@Serializable
@SerialName("AcquireAuthorization")
data class LoginProcessAcquireAuthorization(
    override val processId: String,
) : LoginProcess()

/**
 * Sign-in continues at the social [oauthService], opened with [oauthCodeParameters]; its code
 * comes back to the loading screen.
 */
@Serializable
@SerialName("EnterOauthCode")
data class LoginProcessEnterOauthCode(
    override val processId: String,
    val oauthService: OauthServiceProvider,
    val oauthCodeParameters: OauthCodeParameters,
) : LoginProcess()
