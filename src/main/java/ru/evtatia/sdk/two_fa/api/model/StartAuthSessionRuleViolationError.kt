package ru.evtatia.sdk.two_fa.api.model

/** Rules starting a session can break (app/classfile/ServiceAdapter.kt:537). */
enum class StartAuthSessionRuleViolationError {
    VELOCITY_CHECK_ERROR,
}
