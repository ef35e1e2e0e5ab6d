package ru.evtatia.sdk.auth.router

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import kotlinx.serialization.SerialName

/**
 * Groups the serializable routes of the auth screens. The data classes join the back stack unless
 * a caller passes false, while IdentificationInfo has no such choice.
 */
object AuthRoute {
    /**
     * ProcessType, BindSocialAccountResult and ApplicationInfo must stay serializable, or this
     * route fails to compile.
     */
    @Serializable
    data class AuthFinishingSuccess(
        val processId: String,
        val processType: ProcessType,
        val accessToken: String = "",
        val bindSocialAccountResult: BindSocialAccountResult? = null,
        val applicationInfo: ApplicationInfo? = null,
        override val isAddedToBackStack: Boolean = true
    ) : BackStackRoute

    /**
     * AuthLoading() alone means non-forced registration and is added to the back stack.
     */
    @Serializable
    data class AuthLoading(
        val isForcedRegistration: Boolean = false,
        override val isAddedToBackStack: Boolean = true
    ) : BackStackRoute

    /**
     * Fields with defaults may be missing from the serialized form; secretLength then falls back
     * to 6 and isAddedToBackStack to true.
     */
    @Serializable
    data class EmailConfirm(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val email: String,
        val nextResendFrom: WrappedOffsetDateTime,
        val secretLength: Int = 6,
        val isCurrentUserAccountEmail: Boolean = false,
        override val isAddedToBackStack: Boolean = true
    ) : BackStackRoute

    /**
     * Unlike EmailConfirm, this route defaults isAddedToBackStack to false.
     */
    @Serializable
    data class ConfirmationHelp(
        val title: String,
        val description: String,
        override val isAddedToBackStack: Boolean = false,
    ) : BackStackRoute

    /**
     * Route to the login entry screen.
     */
    @Serializable
    data class LoginEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val passwordRecoverySuccess: Boolean = false,
        override val isAddedToBackStack: Boolean = true,
    ) : BackStackRoute

    /**
     * Route to the email entry screen.
     */
    @Serializable
    data class EmailEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime? = null,
        val prefilledEmail: String? = null,
        override val isAddedToBackStack: Boolean = true,
    ) : BackStackRoute

    /**
     * Route to the identification info screen; it is never added to the back stack.
     */
    @Serializable
    data object IdentificationInfo : BackStackRoute {
        /**
         * This is a getter because a data object has no constructor, so callers cannot pass a
         * different value.
         */
        override val isAddedToBackStack: Boolean
            get() = false
    }

    /**
     * When decoding, a missing secretLength or isAddedToBackStack takes its default, 6 or true.
     */
    @Serializable
    data class PhoneConfirm(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val phone: String,
        val nextResendFrom: WrappedOffsetDateTime,
        val secretLength: Int = 6,
        override val isAddedToBackStack: Boolean = true,
    ) : BackStackRoute


    /**
     * Only processType must be given; isAddedToBackStack defaults to true.
     */
    @Serializable
    data class PasswordFinish(
        val processType: ProcessType,
        override val isAddedToBackStack: Boolean = true,
    ) : BackStackRoute

    /**
     * Route to choosing one of the [accounts] a phone or e-mail belongs to; the chosen uid
     * continues [processId] until [expireAt].
     */
    @Serializable
    data class SelectAccount(
        val processId: String,
        val processType: ProcessType,
        val accounts: List<Account>,
        val expireAt: WrappedOffsetDateTime? = null,
        override val isAddedToBackStack: Boolean = true,
    ) : BackStackRoute

    /**
     * Route to the nickname screen; [nickname] is the current one, null when the account has none
     * yet (the screen then creates one rather than changing it).
     */
    @Serializable
    data class Nickname(
        val nickname: String? = null,
        override val isAddedToBackStack: Boolean = true
    ) : BackStackRoute

    /**
     * The serial name stays fixed even if the class is renamed or moved, so encoded routes still
     * decode; fields with defaults may be absent.
     */
    @Serializable
    @SerialName("ru.evtatia.sdk.auth.router.AuthRoute.PhoneEnter")
    internal data class PhoneEnter(
        val processId: String,
        val processType: ProcessType,
        val countryCallingCodes: List<CountryCallingCode>,
        val expireAt: WrappedOffsetDateTime? = null,
        val prefilledPhone: String? = null,
        val prefilledCountryCallingCode: CountryCallingCode? = null,
        override val isAddedToBackStack: Boolean = true,
    ) : BackStackRoute
}

