package androidx.appcompat.widget

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.MenuHostHelper

/*
 * appcompat's package-private menu fields under R8's names, as app/classfile/ServiceAdapter.kt reads
 * them (javap of appcompat: no `private`): ActionMenuView.k is mMenuBuilderCallback (:252),
 * ActionMenuView.p mOnMenuItemClickListener (:296), Toolbar.G mMenuHostHelper and Toolbar.I
 * mOnMenuItemClickListener (:304, :307). Each hands on to the real field.
 */
val ActionMenuView.k: MenuBuilder.Callback? get() = mMenuBuilderCallback
val ActionMenuView.p: ActionMenuView.OnMenuItemClickListener? get() = mOnMenuItemClickListener
val Toolbar.G: MenuHostHelper get() = mMenuHostHelper
val Toolbar.I: Toolbar.OnMenuItemClickListener? get() = mOnMenuItemClickListener
