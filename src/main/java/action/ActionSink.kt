package action

/**
 * Where the e-mail confirm route's callbacks send the step's actions (Forgot, Retry,
 * CheckExpiration, the screen's analytics at its start): each builds one action and hands it to
 * [send].
 */
interface ActionSink {
    fun send(action: Any)
}
