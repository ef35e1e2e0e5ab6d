package ru.evtatia.sdk.auth.phone.enter

/** The user left the step: the screen's back. */
internal data object BackEvent : PhoneEnterEffect()
