package spay.payment

import java.security.cert.Certificate

/**
 * Whether the bank's gateway may be trusted on a connection: the host must be one the policy
 * covers, and the peer's certificate chain must match one of the [verifyChain] pins.
 * PinningHostnameVerifier asks it for every TLS session; TrustAllCertificates accepts anything, and
 * CertificatePinChecker (whose first-commit text names this base BasePinChecker) checks both.
 */
abstract class CertificatePolicy {
    abstract fun verifyChain(chain: Array<Certificate>, pins: ArrayList<String>): Boolean

    abstract fun verifyHost(host: String): Boolean
}
