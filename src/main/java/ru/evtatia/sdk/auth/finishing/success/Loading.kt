package ru.evtatia.sdk.auth.finishing.success

/** The finishing step's state while the account and token load (ViewStateMapper kind 1 maps it). */
data object Loading : ViewState()
