package ru.evtatia.sdk.auth.phone.confirm

import ru.evtatia.sdk.auth.api.ProcessType

/** The SMS-code step's screen event, sent once at the route's start (EmitConfirmEventLambda). */
data class SendAnalyticsForScreen(val processType: ProcessType) : PhoneConfirmAction()
