package viewsupport

import android.view.View

/** Told of a view's insets; returns the insets later listeners see (app/classfile/ServiceAdapter.kt:329). */
interface InsetsListener {
    fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot
}
