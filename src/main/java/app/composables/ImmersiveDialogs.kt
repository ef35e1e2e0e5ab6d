package app.composables

import android.app.AlertDialog

/** The same call in the receiver form that some screens write. */
fun AlertDialog.Builder.showImmersiveDialog(): AlertDialog = showImmersiveDialog(this)
