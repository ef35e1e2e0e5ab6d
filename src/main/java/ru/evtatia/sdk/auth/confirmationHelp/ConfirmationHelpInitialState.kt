package ru.evtatia.sdk.auth.confirmationHelp

/** The confirmation-help screen's store state before its first action (its start lambda's seed). */
object ConfirmationHelpInitialState
