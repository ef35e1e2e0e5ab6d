package ru.evtatia.sdk.auth.api.registrationV2.domain

/**
 * The kinds of registration start a [process.ProcessType] descriptor stands for, in the order of
 * the start request's own type (IDENTIFIER, LOGIN_OAUTH).
 */
enum class ProcessType2 {
    IDENTIFIER,
    LOGIN_OAUTH,
}
