package ru.evtatia.sdk.auth.events

/**
 * Gap: the sign-in SDK's business-logic events, declared in no file. app/flow3/ActionReducer.kt's kind-3
 * constructor sends PasswordChangeSuccess (:1316) through the password-finish flow's sender, which
 * app/dispatch/MultiTypeAdapter.kt:409 implements (send hands the event to each subscriber).
 */
sealed class BusinessLogicEvent {
    data object PasswordChangeSuccess : BusinessLogicEvent()
}

interface BusinessLogicEventSender {
    fun send(event: BusinessLogicEvent)
}
