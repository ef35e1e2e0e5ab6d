package app.composables

import android.app.Activity
import android.app.AlertDialog
import android.view.WindowManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class ImmersiveDialogTest {

    @Test
    fun dialogIsShownAndMayTakeFocusAfterTheBarsAreHidden() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = AlertDialog.Builder(activity).setMessage("Adapter reload").showImmersiveDialog()

        assertTrue(dialog.isShowing)
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        assertEquals(0, dialog.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
