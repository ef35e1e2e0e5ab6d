package ru.evtatia.sdk.auth.email.confirm

/** Effect: the handler hands on to the step's route callback (the route passes its help opener). */
internal data object ConfirmCodeEvent : ConfirmEffect()
