package custompages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * What the custom-page picker is drawn in (AppComposeUtils.CustomPagePicker hands it its content slot, on the
 * composer it is handed). In its plainest form it draws the content as it is: the sheet is the content's own.
 */
object PickerContainer {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Content(content: Function2<*, *, *>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { (content as @Composable () -> Unit)() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
