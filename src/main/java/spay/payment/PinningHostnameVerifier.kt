package spay.payment

import java.security.cert.Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/**
 * Accepts a host only if [pinning] covers it and the peer's
 * certificate chain passes the check against [pins].
 */
class PinningHostnameVerifier(
    val pinning: CertificatePolicy,
    val pins: ArrayList<String>
) : HostnameVerifier {

    override fun verify(host: String, session: SSLSession): Boolean {
        if (!pinning.verifyHost(host)) {
            return false
        }
        val peerCertificates: Array<Certificate> = session.peerCertificates
        return pinning.verifyChain(peerCertificates, pins)
    }
}
