package ru.evtatia.sdk.auth.email.confirm

/** Effect: the e-mail step goes on as the enrollment's set-email step of the same process. */
internal data object EmailConfirmEnroll : ConfirmEffect()
