package ru.evtatia.sdk.auth.email.confirm.presentation

import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.router.BackStackRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter

/** The e-mail confirm handler's names for the router's steps: the next process's screen, and the end of the flow. */
internal fun AuthRouter.navigateTo(process: AuthProcess, from: BackStackRoute) = openProcess(process, from)

internal fun AuthRouter.cancel() = close()
