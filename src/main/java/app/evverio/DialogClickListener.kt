/*
 * Handles a tap in a single-choice dialog in one of two modes, set by the constructor. In mode 0
 * the tapped metric descriptor's key, the indicator view's String tag and the data source go into
 * a CheckState task, which is launched on the view's CanDataIndicatorController before the dialog
 * closes. In mode 1 the dialog closes first. The tapped AppOption's kind ordinal then picks which
 * IntentAction for the app's package goes through the fragment view-model's router.
 */
package app.evverio

import app.launcher.actions.IntentAction
import allapps.AllAppsFragment
import android.content.DialogInterface
import app.canbus.diagnostics.DataSource
import app.evverio.metric.EvveRioMetricDescriptor
import options.AppOption
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import app.ui4.ApplicationUiItem

class DialogClickListener : DialogInterface.OnClickListener {
    // 0: metric picker of an indicator view, 1: option picker of an app in the app list
    val dialogType: Int
    /**
     * Holds the indicator view in mode 0 and the fragment in mode 1; selected holds the DataSource
     * or the ApplicationUiItem.
     */
    val owner: Any
    val items: List<*>
    val selected: Any

    constructor(view: CanDataIndicatorView, items: List<*>, source: DataSource) {
        dialogType = 0
        owner = view
        this.items = items
        selected = source
    }

    constructor(fragment: AllAppsFragment, application: ApplicationUiItem, items: List<*>) {
        dialogType = 1
        owner = fragment
        selected = application
        this.items = items
    }

    override fun onClick(dialogInterface: DialogInterface, id: Int) {
        when (this.dialogType) {
            0 -> {
                val view = owner as CanDataIndicatorView
                val controller = view.controller
                // The click id is used directly as an index into items, so items must be in the
                // same order as the dialog's adapter.
                val value = (this.items[id] as EvveRioMetricDescriptor).key()
                // The view's tag must be a String, or this cast throws.
                val tag = view.tag as String
                val indicatorController = controller as CanDataIndicatorController
                val source = selected as DataSource
                indicatorController.launchInScope(
                    CheckState(
                        indicatorController,
                        tag,
                        value,
                        source,
                        null
                    )
                )
                dialogInterface.dismiss()
            }

            else -> {
                dialogInterface.dismiss()
                val viewModel = (owner as AllAppsFragment).viewModel
                val appOption: AppOption = (this.items[id] as AppOption)
                val application: ApplicationUiItem =
                    (selected as ApplicationUiItem)
                // Ordinal 0 sends IntentAction(packageName), 1 adds argument 0, 2 adds argument 3;
                // any higher ordinal throws NoWhenBranchMatchedException.
                val ordinal = appOption.kind.ordinal
                val router = viewModel.router
                val packageName = application.packageName
                when (ordinal) {
                    0 -> {
                        router.navigateTo(IntentAction(packageName))
                    }

                    1 -> {
                        router.navigateTo(
                            IntentAction(
                                packageName,
                                0
                            )
                        )
                    }

                    2 -> {
                        router.navigateTo(
                            IntentAction(
                                packageName,
                                3
                            )
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
