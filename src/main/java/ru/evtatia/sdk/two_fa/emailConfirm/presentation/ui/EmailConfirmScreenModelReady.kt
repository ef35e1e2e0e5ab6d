package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

/** The e-mail code step once loaded; isLoading while a request runs. */
data class EmailConfirmScreenModelReady(val isLoading: Boolean) : EmailConfirmScreenModel
