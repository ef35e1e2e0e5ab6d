/*
 * A suspend function object that, when invoked, lists the installed apps from the view's
 * repository in an immersive single-choice dialog with the first entry preselected.
 */
package app.evverio

import android.app.AlertDialog
import android.view.LayoutInflater
import app.composables.showImmersiveDialog
import kotlinx.coroutines.CoroutineScope
import app.launcher2.InstalledAppsRepository
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.view.CanDataIndicatorView

class ShowAppPickerCoroutine(
    val view: CanDataIndicatorView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // toList gives one list that both the adapter and the click listener use, so tapped
        // positions match entries.
        val infos = (this.view.applicationsProvider as InstalledAppsRepository).apps.toList()
        val from = LayoutInflater.from(this.view.context)
        val context = this.view.context
        val arrayAdapter = IndicatorListAdapter(infos, from, this.view, context, 0)
        val builder = AlertDialog.Builder(this.view.context, R.style.AppDetailsDialog)
            .setSingleChoiceItems(arrayAdapter, 0, IndicatorDialogClickListener(this.view, infos, 2))
        showImmersiveDialog(builder)
    }
}
