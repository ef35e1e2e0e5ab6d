package ru.evtatia.sdk.auth.auxToken

/** The aux-token screen's store state before its first action (its start lambda's seed). */
object AuxTokenInitialState
