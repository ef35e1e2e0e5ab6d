package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.router.AuthRoute

/**
 * What the e-mail entry route (EmailEnterRoute) sends its store: the step's start, each edit of
 * the field, the continue click, the two-factor SDK's OK for the e-mail, and "start again" from
 * the expired-process dialog.
 */
internal sealed class EmailEnterAction {
    data class Init(val route: AuthRoute.EmailEnter) : EmailEnterAction()
    data class EmailChanged(val value: String) : EmailEnterAction()
    data class Submit(val route: AuthRoute.EmailEnter) : EmailEnterAction()
    data class TwoFaConfirmed(val route: AuthRoute.EmailEnter) : EmailEnterAction()
    data object Reset : EmailEnterAction()
}
