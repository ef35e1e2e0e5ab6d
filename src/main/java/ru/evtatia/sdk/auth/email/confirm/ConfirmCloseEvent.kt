package ru.evtatia.sdk.auth.email.confirm

/** Effect: closing the step asks first; the handler opens the process dialog. */
internal data object ConfirmCloseEvent : ConfirmEffect()
