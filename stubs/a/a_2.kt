// Stand-in for a shrunk Compose text member that Java cannot name: a.a_2.d(resId, weight, mask) is
// compose-ui-text's androidx.compose.ui.text.font.Font(resId, weight) (FontKt.Font, whose value-class
// parameters give it a mangled JVM name), called with its defaults mask; it hands on to that function. J(resId,
// composer, changed) is compose-ui's painterResource(resId), run on the composer it is handed. b(registry, onPicked,
// onNeedAuth, onNeedPurchase, onDismiss, composer, changed) is the custom page's block picker as app/flow3/ActionReducer.kt
// kind 0 draws it (declared in no file): a gap, app/flow3/PanelGaps.kt's blockPicker.
package a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(resId: Int, weight: FontWeight, mask: Int): Font = Font(resId, weight)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun J(resId: Int, composer: Composer, changed: Int): Painter {
        val painter: @Composable () -> Painter = { painterResource(resId) }
        return (painter as (Composer, Int) -> Painter)(composer, changed)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        registry: app.descriptors.DescriptorRegistry, onPicked: Function2<*, *, *>, onNeedAuth: Function0<*>,
        onNeedPurchase: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int,
    ) = app.flow3.PanelGaps.blockPicker(
        registry, onPicked as Function2<Any?, Any?, Any?>, onNeedAuth, onNeedPurchase, onDismiss, composer,
    )
}
