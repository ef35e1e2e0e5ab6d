package ru.evtatia.sdk.auth.api.registrationV2.domain

/** The tags the process descriptors of [process.ProcessType] carry, one per descriptor class. */
enum class ProcessType2 {
    IDENTIFIER,
    LOGIN_OAUTH,
}
