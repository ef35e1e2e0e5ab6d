package ru.evtatia.sdk.two_fa.domain

/** What a two-factor process offers: the channels a code may be sent through, in the server's order. */
data class AuthContext(val availableSessionOptions: List<SessionType>)
