package security

import android.content.Context

/**
 * What SignatureHashProvider reads: the app, whose signing certificate it fingerprints, and the
 * hex digits the fingerprint is written with (upper case, as certificate fingerprints are shown).
 */
class AppSignature(val context: Context) {
    val hexChars: Lazy<CharArray> = lazy { "0123456789ABCDEF".toCharArray() }
}
