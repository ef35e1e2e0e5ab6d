package ru.evtatia.sdk.auth.loading.presentation

/** The loading screen's view of [ru.evtatia.sdk.auth.loading.Loading] (ViewStateMapper kind 2). */
data object LoadingNotice : LoadingEvent
