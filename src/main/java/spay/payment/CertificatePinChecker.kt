/*
 * Decides whether a host and its certificate chain are accepted. The host must be in a lazily
 * built list, and at least one certificate must have a public-key SHA-256 pin in the supplied
 * list.
 */
package spay.payment

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayList

import okhttp3.CertificatePinner

public class CertificatePinChecker : CertificatePolicy() {

    val pins: Lazy<*> = lazy(PinListInitializer)

    override fun verifyHost(s: String): Boolean {
        // The list is built on first access by PinListInitializer and reused afterwards.
        return (pins.value as ArrayList<String>).contains(s)
    }

    // Accepts the chain as soon as one certificate matches a known SHA-256 pin.
    override fun verifyChain(certificates: Array<Certificate>, list: ArrayList<String>): Boolean {
        for (certificate in certificates) {
            val x509Certificate = certificate as X509Certificate
            val hash = with(CertificatePinner) { x509Certificate.sha256Hash() }
            // The key string follows OkHttp's pin format, for example "sha256/" plus the Base64
            // hash.
            if (list.contains("sha256/" + hash.base64())) {
                return true
            }
        }
        // An empty chain, or one where no certificate matches, is rejected.
        return false
    }
}
