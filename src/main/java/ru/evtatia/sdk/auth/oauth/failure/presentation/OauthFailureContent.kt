package ru.evtatia.sdk.auth.oauth.failure.presentation

/** The OAuth failure step's loaded state (ConfirmationHelpContent kind 1 only tests it for null). */
interface OauthFailureContent
