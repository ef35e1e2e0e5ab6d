package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

/** The help's content state: ConfirmationHelpViewState is that state (its toString is "Content(...)"). */
internal typealias ConfirmationHelpContentState = ConfirmationHelpViewState
