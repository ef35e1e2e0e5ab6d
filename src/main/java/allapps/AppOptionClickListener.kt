package allapps

import android.content.DialogInterface
import app.launcher.actions.IntentAction
import app.ui4.ApplicationUiItem
import options.AppOption

/**
 * The all-apps half of the shrinker-merged app.evverio.DialogClickListener (its dialog type 1):
 * a row of an app's options dialog sends the app's screen to the router. [items] must be in the
 * order of the dialog's rows, since the click reports the row index.
 */
internal class AppOptionClickListener(
    private val fragment: AllAppsFragment,
    private val application: ApplicationUiItem,
    private val items: List<AppOption>,
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, id: Int) {
        // Dismissed first, so the dialog is closed even if the navigation throws.
        dialogInterface.dismiss()
        val packageName = application.packageName
        val screen = when (items[id].kind) {
            AppOption.Kind.LAUNCH -> IntentAction(packageName)
            AppOption.Kind.APP_INFO -> IntentAction(packageName, IntentAction.APP_DETAILS)
            AppOption.Kind.UNINSTALL -> IntentAction(packageName, IntentAction.UNINSTALL)
        }
        fragment.viewModel.router.navigateTo(screen)
    }
}
