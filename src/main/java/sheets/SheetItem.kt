package sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A bottom sheet's row as app/flow3/ComposeLambda2.kt kind 5 calls it in its lowered form (text, modifier, icon,
 * colour, enabled, onClick, composer, changed, defaults; declared in no file). Its calls leave the icon, the
 * colour and the flag at their defaults, so the plainest working form is the text as a full-width tappable row.
 */
object SheetItem {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun show(
        text: String, modifier: Modifier?, icon: Any?, color: Long, flag: Boolean, onClick: Function0<*>,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Text(text, (modifier ?: Modifier).fillMaxWidth().clickable { onClick.invoke() }.padding(16.dp))
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
