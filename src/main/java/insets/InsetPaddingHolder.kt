package insets

/** Insets kept for padding; applyInsets() hands them on (app/classfile/ServiceAdapter.kt:331-335). */
open class InsetPaddingHolder {
    var insetLeft = 0
    var insetTop = 0
    var insetRight = 0

    open fun applyInsets() {
    }
}
