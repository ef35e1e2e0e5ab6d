package compat

import android.view.Menu
import android.view.Window

/** The compat delegate whose panels the menu callbacks open and close (app/classfile/ServiceAdapter.kt:132-195). */
interface CompatDelegate {
    val hasActionBar: Boolean
    val window: Window
    val destroyed: Boolean
    val panels: Array<PanelState?>?

    fun callOnPanelClosed(featureId: Int, panel: PanelState, menu: Menu)

    fun closePanel(panel: PanelState, allMenusAreClosing: Boolean)
}
