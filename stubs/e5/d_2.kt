// Stand-in for e5.d_2, an R8 grab-bag of statics, for the two buttons the lowered OAuth account-not-found screen
// (app/consent/OauthNotFoundContent) calls with its composer: f(text, modifier, progress, enabled, onClick,
// composer, changed, defaults) is buttons.PrimaryButton, h the same shape of buttons.SecondaryButton; each hands on.
package e5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import buttons.PrimaryButton
import buttons.SecondaryButton

object d_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun f(
        text: String, modifier: Modifier, progress: Boolean, enabled: Boolean, onClick: Function0<*>,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val content: @Composable () -> Unit = { PrimaryButton(text, modifier, progress, enabled) { onClick() } }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun h(
        text: String, modifier: Modifier, progress: Boolean, enabled: Boolean, onClick: Function0<*>,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val content: @Composable () -> Unit = { SecondaryButton(text, modifier, progress, enabled) { onClick() } }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
