package ru.evtatia.sdk.auth.api.login.model

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/** Steps of the login process. */
sealed class LoginProcess : AuthProcess

/** A code was sent to [phone]; it expires at [expireAt] and may be resent from [nextResendFrom]. */
data class LoginProcessConfirmPhone(
    override val processId: String,
    val phone: String,
    val expireAt: OffsetDateTime,
    val nextResendFrom: OffsetDateTime,
    val secretLength: Int = 6,
) : LoginProcess()

/**
 * A code was sent to [email]. [sessionId] is the two-factor session the e-mail code belongs to,
 * filled in by the caller that started that session.
 */
data class LoginProcessConfirmEmail(
    override val processId: String,
    val email: String,
    val expireAt: OffsetDateTime,
    val nextResendFrom: OffsetDateTime,
    val secretLength: Int = 6,
    val sessionId: String? = null,
) : LoginProcess()

/** The account has a password; the user must enter it. */
data class LoginProcessEnterPassword(
    override val processId: String,
    val expireAt: OffsetDateTime,
) : LoginProcess()

/** Sign-in continues at the social [service]; its code comes back to the loading screen. */
data class LoginProcessEnterOauthCode(
    override val processId: String,
    val service: OauthServiceProvider,
    val authorizationUrl: String? = null,
) : LoginProcess()
