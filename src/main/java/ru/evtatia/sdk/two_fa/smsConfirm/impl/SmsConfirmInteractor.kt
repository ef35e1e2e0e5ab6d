package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.repository.TwoFaSessionRepository

/**
 * The SMS code step's component as the host hands it to the navigation graph (TwoFaNavHost):
 * the session repository the step starts its session and checks its code on.
 */
class SmsConfirmInteractor(val api: TwoFaSessionRepository)
