/*
 * Nickname event whose only payload is an access token string.
 */
package ru.evtatia.sdk.auth.nickname

data class Submit(val accessToken: String) : NicknameEvent()
