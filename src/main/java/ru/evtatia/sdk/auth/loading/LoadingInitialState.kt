package ru.evtatia.sdk.auth.loading

/** The loading step's store state before its first action (its start lambda's seed). */
object LoadingInitialState
