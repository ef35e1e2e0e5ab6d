package ru.evtatia.sdk.auth.api.account.socialAccount.model

import kotlinx.serialization.Serializable

/**
 * Social sign-in services an account can be bound to. The *_ID names are the ones the server
 * uses for the same services in newer replies; both spellings are kept because callers use both.
 */
@Serializable
enum class OauthServiceProvider {
    SBER,
    VK,
    ESIA,
    APPLE,
    SBER_ID,
    VK_ID,
}
