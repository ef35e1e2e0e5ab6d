package ru.evtatia.sdk.auth.qrAuth.info.presentation

// The QR sign-in info screen's views of its FlowSink states, as ViewStateMapper's last kind builds them:
// the request's text, loading, and the two failures' messages. They are SuccessScreenLambda's InfoEffect states
// (InfoContent, InfoLoading, InfoError, InfoFailure: QrAuthInfoContents.kt).

data class ContentState(val info: String) : InfoEffect

data object LoadingState : InfoEffect

data class ErrorInfoState(val failure: String) : InfoEffect

data class ErrorAcceptState(val failure: String) : InfoEffect
