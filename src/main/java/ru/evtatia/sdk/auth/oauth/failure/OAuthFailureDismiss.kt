package ru.evtatia.sdk.auth.oauth.failure

/** The OAuth failure screen's dismiss (RouteEventFunction). */
data object OAuthFailureDismiss
