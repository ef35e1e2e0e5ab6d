/*
 * Certificate policy whose chain check and host check both return true for every input, without
 * inspecting their arguments.
 */
package spay.payment;

import java.security.cert.Certificate;
import java.util.ArrayList;

public final class TrustAllCertificates extends CertificatePolicy {
    @Override
    public final boolean verifyChain(Certificate[] certificateArr, ArrayList arrayList) {
        return true;
    }

    @Override
    public final boolean verifyHost(String str) {
        return true;
    }
}
