package ru.evtatia.sdk.auth.analytics

// Gaps: the analytics events app/flow3/ActionReducer.kt logs (imports :15-22; kind 3 :943, kind 5 :1099-1116),
// declared in no file; each named by its object name, as the package's other events are (RegistrationEnterSmsCode).

data object LoginChoiceAccount : AnalyticsEvent {
    override val eventName: String = "LoginChoiceAccount"
}

data object LoginChoiceAccountTapOnAccountFromList : AnalyticsEvent {
    override val eventName: String = "LoginChoiceAccountTapOnAccountFromList"
}

data object ProfileChangePasswordSuccess : AnalyticsEvent {
    override val eventName: String = "ProfileChangePasswordSuccess"
}

data object RecoveryPasswordChoiceAccount : AnalyticsEvent {
    override val eventName: String = "RecoveryPasswordChoiceAccount"
}

data object RecoveryPasswordChoiceAccountTapOnAccountFromList : AnalyticsEvent {
    override val eventName: String = "RecoveryPasswordChoiceAccountTapOnAccountFromList"
}

data object RegistrationChoiceAccount : AnalyticsEvent {
    override val eventName: String = "RegistrationChoiceAccount"
}

data object RegistrationChoiceAccountTapOnAccountFromList : AnalyticsEvent {
    override val eventName: String = "RegistrationChoiceAccountTapOnAccountFromList"
}

data object RegistrationChoiceAccountTapOnCreateNewAccount : AnalyticsEvent {
    override val eventName: String = "RegistrationChoiceAccountTapOnCreateNewAccount"
}
