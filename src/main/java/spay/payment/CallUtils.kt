package spay.payment

/**
 * A name the shrinker gave several merged classes: the base of the SDK's status constants
 * (SpayStatusConstants), the effect SPayBaseViewModel2 handles, the session flags PaymentSessionReset
 * sets and the default pins HttpClientConfigurator reads. Only the base the built constants extend
 * is written, with the default pins HttpClientConfigurator.kt:30 reads.
 */
abstract class CallUtils {
    companion object {
        /**
         * The pins the SDK trusts before its configuration adds its own (HttpClientConfigurator.kt:30
         * puts the configuration's `sslPins` after these). No file shows the SDK's shipped pins, and
         * none is invented here: the list is empty, so only the configuration's pins reach the
         * PinningSslInteractor and the client still builds.
         */
        @JvmStatic
        fun defaultSslPins(): List<String> = emptyList()
    }
}
