package ru.evtatia.sdk.auth.phone.confirm.impl

import app.listener.ServerTimeRepository
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryClient
import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow
import ru.evtatia.sdk.auth.phone.confirm.CodeValid
import ru.evtatia.sdk.auth.phone.confirm.Forgot
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmAction
import ru.evtatia.sdk.auth.phone.confirm.Retry

/**
 * The SMS-code step's interactor as ConfirmInputEffect calls it (its kinds 0-2: setPassword,
 * sendPhoneConfirmation, resendEmailCode) for the login's and the recovery's code: each hands on
 * to the process's call. The change processes' interactor is PhoneConfirmCommandHandler (out).
 */
internal class PhoneConfirmFlow(
    api: PasswordRecoveryClient,
    serverTimeRepository: ServerTimeRepository,
    private val confirm: suspend (CodeValid) -> PhoneConfirmAction,
    private val resend: suspend (Retry) -> PhoneConfirmAction,
    private val forgot: suspend (Forgot) -> PhoneConfirmAction,
) : PasswordRecoveryFlow(api, serverTimeRepository, 2) {

    override suspend fun setPassword(codeValid: CodeValid): Any = confirm(codeValid)

    override suspend fun sendPhoneConfirmation(action: Retry): Any = resend(action)

    override suspend fun resendEmailCode(action: Forgot): Any = forgot(action)
}
