package ru.evtatia.sdk.auth.qrAuth.info.presentation

// The QR sign-in info screen's views of its FlowSink states, as ViewStateMapper's last kind builds them:
// the request's text, loading, and the two failures' messages.

data class ContentState(val info: String)

data object LoadingState

data class ErrorInfoState(val failure: String)

data class ErrorAcceptState(val failure: String)
