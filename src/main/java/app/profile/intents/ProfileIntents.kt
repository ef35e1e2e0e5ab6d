package app.profile.intents

import registration.BackClicked
import registration.OnPrivacyPolicyAcceptedChangedEvent

/** The profile form's back click (kind 7): hands the acceptor the back intent. */
class IntentAction(private val kind: Int, private val acceptor: Function1<*, *>) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (acceptor as (Any?) -> Any?)(BackClicked)
    }
}

/** The policy checkbox (kind 5): hands the acceptor the new accepted value. */
class IntentValueAction(private val kind: Int, private val acceptor: Function1<*, *>) : Function1<Boolean, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        (acceptor as (Any?) -> Any?)(OnPrivacyPolicyAcceptedChangedEvent(checked))
    }
}
