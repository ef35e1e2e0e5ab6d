/*
 * Nickname state holding the new nickname; toString prints it as Progress(newNickname=...).
 */
package ru.evtatia.sdk.auth.nickname

data class NicknameProgress(val newNickname: String) : NicknameState() {
    override fun toString(): String = "Progress(newNickname=$newNickname)"
}
