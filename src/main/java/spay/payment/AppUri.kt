/*
 * Bundles a Uri with a package name string; data-class equality and hashing compare both.
 */
package spay.payment

import android.net.Uri

internal data class AppUri(
    val uri: Uri,
    val `package`: String
)
