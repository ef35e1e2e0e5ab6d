package compat

import androidx.appcompat.view.menu.MenuBuilder

/** A window panel of the compat delegate: its feature id and the menu it shows (app/classfile/ServiceAdapter.kt:174, :189). */
class PanelState(val featureId: Int, var menu: MenuBuilder?)
