package spay.payment

import java.util.ArrayList

/**
 * The lazy initializer of CertificatePinChecker's list (CertificatePinChecker.kt:11), the one its
 * verifyHost looks a host up in before PinningHostnameVerifier checks the chain. No file shows the list
 * the SDK ships, and none is invented here: like CallUtils.defaultSslPins(), it is empty, so
 * verifyHost covers no host and every session this policy guards is refused.
 */
internal object PinListInitializer : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> = ArrayList()
}
