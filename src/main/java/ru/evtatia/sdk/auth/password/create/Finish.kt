package ru.evtatia.sdk.auth.password.create

/** The new-password step ends the flow: the router's finish (PasswordCreateEffectHandler). */
internal data object Finish : PasswordCreateEffect()
