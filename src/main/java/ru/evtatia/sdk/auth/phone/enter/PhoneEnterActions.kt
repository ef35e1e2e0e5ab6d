package ru.evtatia.sdk.auth.phone.enter

/** The phone field's keyboard "done" (EmailConfirmActionMapper kind 12). */
data object PhoneEnterDone

/** The phone step's submit button (RouteEventFunction). */
data object PhoneEnterSubmit
