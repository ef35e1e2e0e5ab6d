package ru.evtatia.sdk.auth.auxToken.presentation

/** The aux-token screen's view while its info loads (ViewStateMapper kind 0, from LoadingAuxAuthorizationInfo). */
data object LoadingState : AuxTokenViewState
