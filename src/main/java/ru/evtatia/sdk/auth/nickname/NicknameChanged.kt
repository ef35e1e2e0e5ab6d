/*
 * Nickname event whose only payload is the current nickname string.
 */
package ru.evtatia.sdk.auth.nickname

data class NicknameChanged(val nickname: String) : NicknameEvent()
