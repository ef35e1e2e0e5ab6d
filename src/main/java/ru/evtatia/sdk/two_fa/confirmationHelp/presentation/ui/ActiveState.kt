package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

/**
 * What the two-factor help screen draws; the view state with its texts is the only kind so far.
 */
internal sealed interface ActiveState
