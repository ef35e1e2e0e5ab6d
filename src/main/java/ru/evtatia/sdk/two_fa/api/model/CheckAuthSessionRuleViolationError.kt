package ru.evtatia.sdk.two_fa.api.model

/** Rules a code check can break (app/classfile/ServiceAdapter.kt:534-536). */
enum class CheckAuthSessionRuleViolationError {
    ACTIVE_SESSION_IS_EXPIRED,
    NO_ATTEMPTS_LEFT,
    INVALID_SECRET,
}
