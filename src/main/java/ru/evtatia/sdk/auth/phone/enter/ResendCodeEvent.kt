package ru.evtatia.sdk.auth.phone.enter

/** The user asked for the code again: the router shows the code step anew. */
internal data object ResendCodeEvent : PhoneEnterEffect()
