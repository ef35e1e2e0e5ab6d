package ru.evtatia.sdk.auth.finishing.success

/** The finishing step's store state before its first action (its start lambda's seed). */
object FinishingSuccessInitialState
