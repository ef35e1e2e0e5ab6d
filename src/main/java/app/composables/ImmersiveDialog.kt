package app.composables

import android.app.AlertDialog
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager

/**
 * Shows the builder's dialog without bringing the head unit's system bars back: the window stays
 * not focusable while it is shown (a focused dialog window would show the bars), the bars are
 * hidden on its own window the way MainActivity hides them, and only then may it take focus.
 * Returns the shown dialog, so callers can wire listeners that refer to it.
 */
fun showImmersiveDialog(builder: AlertDialog.Builder): AlertDialog {
    val dialog = builder.create()
    val window = dialog.window
    window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    dialog.show()
    if (window != null) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
        } else {
            window.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
    return dialog
}
