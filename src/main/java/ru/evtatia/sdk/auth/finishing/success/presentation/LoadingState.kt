package ru.evtatia.sdk.auth.finishing.success.presentation

/** The finishing screen's view of [ru.evtatia.sdk.auth.finishing.success.Loading] (ViewStateMapper kind 1). */
data object LoadingState : FinishingSuccessAction

/** SuccessScreenLambda kind 0's name for this state (its progress branch). */
typealias ProgressState = LoadingState
