/*
 * Handles a tap in an indicator dialog: modes 0 and 1 pass the tapped index to
 * CanDataIndicatorView's static handlers, and any other mode treats the row as an app pick.
 */
package app.evverio

import android.content.DialogInterface
import app.analytics.CanBusIndicatorAppSelected as AppEvent
import app.launcher2.AppInfo
import ru.cyleno.vaglauncher.view.CanDataIndicatorView

class IndicatorDialogClickListener(
    val view: CanDataIndicatorView,
    val items: List<*>,
    val mode: Int
) : DialogInterface.OnClickListener {

    /**
     * Uses mode 0, the value handler.
     */
    constructor(items: List<*>, view: CanDataIndicatorView) : this(view, items, 0)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                CanDataIndicatorView.onValueSelected(which, dialog, items, view)
            }
            1 -> {
                CanDataIndicatorView.onApplicationSelected(which, dialog, items, view)
            }
            else -> {
                // Analytics and dismissal happen at once, but the "<tag>_app" pref is written only
                // after the paid access check passes.
                val controller = view.controller as CanDataIndicatorController
                val appInfo = items[which] as AppInfo
                val id = view.tag as String
                controller.analyticsManager.get().track(AppEvent(appInfo.label, appInfo.packageName))
                controller.launchInScope {
                    controller.applicationSettingsHolder.get().writePref("${id}_app", appInfo.packageName)
                }
                dialog.dismiss()
            }
        }
    }
}
