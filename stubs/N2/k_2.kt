// Stand-in for N2.k_2.d, the lowered call of the app's filled button (label, onClick, modifier, enabled, two
// slots always left at their defaults, composer, changed, defaults): used by glide/d_2.kt (ForgotPasswordScreen,
// the page picker's dismiss) and AppComposeUtils.kt. It hands on to the built buttons.ActionButton(text,
// modifier, enabled, onClick); defaults bit 3 leaves enabled at true.
package N2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object k_2 {
    @JvmStatic
    fun d(
        text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, slot4: Any?, slot5: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val isEnabled = defaults and 8 != 0 || enabled
        val call: @Composable () -> Unit = {
            buttons.ActionButton(text, modifier ?: Modifier, isEnabled) { onClick.invoke() }
        }
        (call as (Composer, Int) -> Unit)(composer, 0)
    }
}
