package app.di

import android.app.AlertDialog
import app.update.AppUpdate
import ru.cyleno.vaglauncher.MainActivity
import ru.cyleno.vaglauncher.R

/**
 * The update-available dialog of the main screen (the body of UpdateDialogCoroutine): version and
 * size in MiB, the change notes when there are any, "install" hands the downloaded APK to the
 * installer, "later" closes it and drops the offer.
 */
class UpdateDialog(private val activity: MainActivity) {

    fun show(update: AppUpdate?) {
        // A null update shows nothing.
        update ?: return
        // Skips when a dialog is already showing, so repeated updates do not stack dialogs.
        val current = activity.alertDialog
        if (current != null && current.isShowing) return
        // Bytes to mebibytes: 5242880 bytes gives 5.0.
        val sizeMb = update.sizeBytes / 1048576.0
        val message = StringBuilder(activity.getString(R.string.app_update_message, update.versionName, sizeMb))
        // The changes section is added only for non-blank text.
        if (update.changes.isNotBlank()) {
            message.append("\n\n").append(activity.getString(R.string.app_update_changes_title))
                .append("\n").append(update.changes)
        }
        // Stored on the activity so the showing check above sees this dialog next time.
        activity.alertDialog = AlertDialog.Builder(activity, R.style.AppDetailsDialog)
            .setTitle(R.string.app_update_title)
            .setMessage(message.toString())
            // The first commit's button listener: DialogDismissListener kind 0 installs the pending
            // update, kind 1 ("later") drops the offer; both dismiss.
            .setPositiveButton(R.string.app_update_download, DialogDismissListener(activity, 0))
            .setNegativeButton(R.string.app_update_later, DialogDismissListener(activity, 1))
            .setOnCancelListener { activity.getViewModel().updateChecker.get().clearPendingUpdate() }
            .show()
    }
}
