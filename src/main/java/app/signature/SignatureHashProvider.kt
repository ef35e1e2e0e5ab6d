/*
 * Computes a SHA-1 fingerprint of the app's first signing certificate and returns it as the UTF-8
 * bytes of colon-separated text rather than the raw digest bytes. The package query and the
 * certificate source switch by API level, since the signing-certificate API is available only from
 * Android P.
 */
package app.signature

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import security.AppSignature
import java.security.MessageDigest

class SignatureHashProvider(private val contextHolder: AppSignature) {

    fun signatureHash(): ByteArray {
        val packageManager: PackageManager = contextHolder.context.packageManager
        val packageInfo: PackageInfo
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            packageInfo = packageManager.getPackageInfo(
                contextHolder.context.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
        } else {
            @Suppress("DEPRECATION")
            packageInfo = packageManager.getPackageInfo(
                contextHolder.context.packageName,
                PackageManager.GET_SIGNATURES
            )
        }

        val signature = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            packageInfo.signingInfo?.apkContentsSigners?.firstOrNull()
        } else {
            @Suppress("DEPRECATION")
            packageInfo.signatures?.firstOrNull()
        }

        // If no certificate is found, the result is an empty array.
        val rawCert = signature?.toByteArray() ?: return ByteArray(0)
        val digest = MessageDigest.getInstance("SHA1")
        digest.update(rawCert)
        val sha1Bytes = digest.digest()

        // Colon-separated hex fingerprint of the SHA-1 digest
        val fingerprint = StringBuilder()
        for (i in sha1Bytes.indices) {
            // Masking keeps the byte unsigned; for 0xAB, v is 171, giving indexes 10 and 11 into
            // hexDigits.
            val v = sha1Bytes[i].toInt() and 0xFF
            val hexDigits = contextHolder.hexChars.value
            fingerprint.append(hexDigits[v ushr 4])
            fingerprint.append(hexDigits[v and 0x0F])
            // A 20-byte digest thus yields 40 digits and 19 colons, 59 characters in all.
            if (i < sha1Bytes.size - 1) {
                fingerprint.append(":")
            }
        }
        return fingerprint.toString().toByteArray(Charsets.UTF_8)
    }
}
