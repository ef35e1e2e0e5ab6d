package ru.evtatia.sdk.auth

/**
 * What an OAuth link attempt came to. The phone step reads only its [OauthLinkStatus]: with
 * ACCOUNT_CREATED (and a LOGIN_SBER config allowing identification) it shows the identification
 * informer (PhoneEnterScreenKt2.PhoneEnterContent).
 */
sealed interface OauthResult {
    enum class OauthLinkStatus { ACCOUNT_CREATED }
}
