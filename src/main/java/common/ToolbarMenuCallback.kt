package common

/** The menu view's item listener a toolbar installs, and that toolbar (app/classfile/ServiceAdapter.kt:299). */
interface ToolbarMenuCallback {
    val toolbar: Any
}
