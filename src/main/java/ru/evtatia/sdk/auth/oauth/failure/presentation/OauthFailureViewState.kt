package ru.evtatia.sdk.auth.oauth.failure.presentation

/** The OAuth failure step's one view state. */
object OauthFailureViewState : OauthFailureContent
