package ru.evtatia.sdk.auth.email.enter

/** The e-mail entry step's back (RouteEventFunction id 3). */
data object EmailEnterBack
