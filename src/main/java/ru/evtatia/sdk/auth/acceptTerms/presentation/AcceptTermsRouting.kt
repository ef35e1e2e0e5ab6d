package ru.evtatia.sdk.auth.acceptTerms.presentation

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.router.AcceptTerms
import ru.evtatia.sdk.auth.router.auth.AuthRouter

/** The accept-terms handler's name for opening the enrollment's next step from the terms route. */
internal fun AuthRouter.route(process: EnrollmentProcess, from: AcceptTerms) = openProcess(process, from)
