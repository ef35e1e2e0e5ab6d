package ru.evtatia.sdk.auth.loading

/** The user left the loading step: the host activity answers RESULT_CANCELED and finishes. */
internal object LoadingCancelled : LoadingState()
