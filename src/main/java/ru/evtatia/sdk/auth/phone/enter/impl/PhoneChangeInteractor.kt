package ru.evtatia.sdk.auth.phone.enter.impl

/**
 * What the phone-entry command answers when the process has expired (ProcessResultCoroutine.kt:34, kind 2:
 * an expiry before server time gives this value, else SetPhone). Declared in no first-commit file; only named
 * as a value there, so it is written as the plain object the use needs.
 */
object PhoneChangeInteractor
