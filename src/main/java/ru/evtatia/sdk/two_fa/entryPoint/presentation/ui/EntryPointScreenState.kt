package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

/** What the two-factor entry point's screen draws (InitialErrorViewState: the error with its retry). */
interface EntryPointScreenState
