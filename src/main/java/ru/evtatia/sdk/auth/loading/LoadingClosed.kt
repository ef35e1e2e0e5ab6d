package ru.evtatia.sdk.auth.loading

/** The loading step closes the flow: the host activity finishes without setting a result. */
internal object LoadingClosed : LoadingState()
