package info

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.github.terrakok.cicerone.androidx.ActivityScreen

/**
 * The system's app-info page of [packageName], or of the launcher itself when it is null: the
 * settings root's "info" entry, where the user sees the version, storage and permissions.
 */
class InfoScreen(private val packageName: String?, private val flags: Int) : ActivityScreen {

    override val screenKey: String get() = "InfoScreen:${packageName.orEmpty()}"

    override fun createIntent(context: android.content.Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + (packageName ?: context.packageName)))
            .addFlags(flags)
}
