package ru.evtatia.sdk.auth.qrAuth.info

/**
 * The info step before the auth center has answered what asks to sign in (and while it is asked
 * again after an error).
 */
internal data object LoadingInfo : FlowSink()
