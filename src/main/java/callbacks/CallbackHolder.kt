package callbacks

/** A toolbar menu-item listener and the bar it reports to (app/classfile/ServiceAdapter.kt:309). */
interface CallbackHolder {
    val target: Any
}
