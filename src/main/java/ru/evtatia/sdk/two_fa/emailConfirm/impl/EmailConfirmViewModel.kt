package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.repository.TwoFaSessionRepository

/**
 * The e-mail code step's component as the host hands it to the navigation graph (TwoFaNavHost):
 * the session repository its reducer's interactor (EmailConfirmInteractor) runs on.
 */
class EmailConfirmViewModel(val api: TwoFaSessionRepository)
