package ru.evtatia.sdk.auth.password.create.impl

/**
 * The password's character set: printable ASCII without the space (Latin letters, digits,
 * symbols). A Cyrillic letter or a space makes the letters rule fail, so the user sees at once
 * that the server would refuse the password.
 */
internal object PasswordCharacterValidator {
    fun isValid(password: String): Boolean = password.all { it in '!'..'~' }
}
