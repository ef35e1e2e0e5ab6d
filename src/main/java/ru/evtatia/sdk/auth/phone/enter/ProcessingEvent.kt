package ru.evtatia.sdk.auth.phone.enter

/** The step's request failed in a way the screen shows as its error state (the handler raises the error flag). */
internal data object ProcessingEvent : PhoneEnterEffect()
