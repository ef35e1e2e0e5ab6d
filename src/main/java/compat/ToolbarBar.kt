package compat

import androidx.appcompat.view.WindowCallbackWrapper

/** A toolbar-backed action bar and the window callback it reports items to (app/classfile/ServiceAdapter.kt:309). */
interface ToolbarBar {
    val windowCallback: WindowCallbackWrapper
}
