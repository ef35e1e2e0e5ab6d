package ru.evtatia.sdk.auth.oauth.failure

/** The OAuth failure step's one store state. */
object OauthFailureState
