package ru.evtatia.sdk.auth.loading

/** The loading screen's cancel (RouteEventFunction). */
data object LoadingCancel
