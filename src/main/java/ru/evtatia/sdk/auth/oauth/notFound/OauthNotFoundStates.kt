package ru.evtatia.sdk.auth.oauth.notFound

/** The OAuth not-found step's start state. */
object OauthNotFoundInitial : HandleContinuation()

/** The OAuth not-found step's second progress state (the view's first flag). */
object OauthNotFoundError : HandleContinuation()
