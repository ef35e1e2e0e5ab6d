package app.launcher.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.androidx.ActivityScreen

/**
 * A screen outside the launcher, asked of the router like any [ScreenSpec]: the navigator starts
 * its intent and drops the command quietly when no activity takes it. [value] is a package name,
 * or for [ACTION] an intent action (the system settings screens the indicator and warning rows
 * open). The kinds are the numbers the callers pass: the all-apps options send [APP_DETAILS] and
 * [UNINSTALL] for an app, a tap on an app or a favourite slot [LAUNCH].
 */
class IntentAction(val value: String, val kind: Int = LAUNCH) : ActivityScreen {

    override val screenKey: String
        get() = "IntentAction:$kind:$value"

    override fun createIntent(context: Context): Intent = when (kind) {
        APP_DETAILS -> Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri())
        ACTION -> Intent(value)
        UNINSTALL -> Intent(Intent.ACTION_DELETE, packageUri())
        // An app with no launcher activity gets an intent no activity takes, so nothing opens.
        else -> context.packageManager.getLaunchIntentForPackage(value)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(value)
    }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    private fun packageUri(): Uri = Uri.fromParts("package", value, null)

    override fun equals(other: Any?): Boolean =
        other is IntentAction && other.value == value && other.kind == kind

    override fun hashCode(): Int = 31 * value.hashCode() + kind

    override fun toString(): String = screenKey

    companion object {
        const val APP_DETAILS = 0
        const val ACTION = 1
        const val LAUNCH = 2
        const val UNINSTALL = 3
    }
}
