package ru.evtatia.sdk.auth.api.passwordRecovery.method

/**
 * Common type of the steps exchanged inside api.passwordRecovery.method
 * (PasswordRecoveryChooseAccountSuccessResponse, PasswordRecoveryChooseAccountErrorResponse); its
 * name is the one the subclasses extend.
 */
sealed class PasswordRecoveryChooseAccountResponse
