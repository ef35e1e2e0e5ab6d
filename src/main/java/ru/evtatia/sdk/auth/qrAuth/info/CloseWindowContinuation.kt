package ru.evtatia.sdk.auth.qrAuth.info

/**
 * Common type of the steps exchanged inside qrAuth.info (LoadInfoError, LoadInfoFailure,
 * AcceptFailure, AcceptError, ...); its name is the one the subclasses extend.
 */
sealed class CloseWindowContinuation
