package ru.evtatia.sdk.auth.password.finish

import android.content.Intent

/** The password-finish step's activity result: not OK (EmailConfirmActionMapper kind 10). */
data object PasswordFinishCancelled

/** The password-finish step's activity result: OK with its [intent] (EmailConfirmActionMapper kind 10). */
data class PasswordFinishResult(val intent: Intent)

/** The password-finish step's done button (RouteEventFunction). */
data object PasswordFinishDone
