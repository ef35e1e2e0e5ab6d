package ru.evtatia.sdk.auth.email.confirm

/** Effect: the user gave up the process; the step's handler ends the flow (AuthRouter.cancel). */
internal data object ConfirmCancelEvent : ConfirmEffect()
