package app.update2

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands a downloaded APK to the system installer. The file is shared through the app's
 * FileProvider (authority `<package>.updates`), as the installer cannot read the app's files.
 * CanTraceCommand is the first commit's name for it: the class that UpdateManager's installer
 * lazy (app/update2/ProviderFactory.java, variant 1) builds from the context.
 */
class CanTraceCommand(val context: Context) {

    fun createInstallIntent(apkFile: File): Intent {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".updates", apkFile)
        return Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
