package ru.evtatia.sdk.auth.loading

/** The loading step's state while its request runs (ViewStateMapper kind 2 maps it). */
data object Loading : LoadingState2()
