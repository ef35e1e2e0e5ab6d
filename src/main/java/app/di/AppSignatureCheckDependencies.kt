package app.di

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.state2.CanEventProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.MessageDigest
import javax.inject.Inject
import launcher.api.LauncherApi

/**
 * What the main view model's app-signature check reads: the app itself, the analytics the
 * outcome goes to, the CAN events (for the VIN) and the launcher service that verifies the
 * signature. The left-out ResponseHolder held these among fields of unrelated classes.
 */
class AppSignatureCheckDependencies @Inject constructor(
    @ApplicationContext val context: Context,
    val analytics: AnalyticsTracker,
    val canEvents: CanEventProvider,
    val launcherApi: LauncherApi,
) {

    /** SHA-256 of the certificate the installed package is signed with. */
    fun signatureSha256(): ByteArray {
        val packageManager = context.packageManager
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo!!.apkContentsSigners
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures!!
        }
        return MessageDigest.getInstance("SHA-256").digest(signatures.first().toByteArray())
    }
}

/** Sent when the launcher service rejects the app's signature (the check itself succeeded). */
class InvalidAppSignatureEvent(override val parameters: Map<String, Any?>) : AnalyticsEvent {
    override val name: String get() = "InvalidAppSignature"
}
