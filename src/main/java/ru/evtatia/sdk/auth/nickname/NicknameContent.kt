/*
 * Nickname state holding the new nickname; toString prints it as Content(newNickname=...).
 */
package ru.evtatia.sdk.auth.nickname

data class NicknameContent(val newNickname: String) : NicknameState() {
    override fun toString(): String = "Content(newNickname=$newNickname)"
}
