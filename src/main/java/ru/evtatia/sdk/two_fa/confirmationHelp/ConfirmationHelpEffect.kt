package ru.evtatia.sdk.two_fa.confirmationHelp

/** The help screen's one-off effects: its help action opens the help page outside the SDK. */
internal sealed interface ConfirmationHelpEffect {
    data object OpenHelp : ConfirmationHelpEffect
}
