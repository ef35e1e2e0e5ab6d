// Stand-in for X2.t_2, a class R8 merged of coil-compose and this program's own composables, as
// app/flow3/ActionReducer.kt calls it: N(local, composer) is coil-compose's LocalImageLoader.current (k3.s_2.a), which
// with none provided is the process's one loader (coil's singleton artifact is not on the class path, so the loader
// is kept here, as AppComposeUtils.RemoteImage keeps its own); b(settingsEnabled, onSettings, onReplace, onRemove,
// onDismiss, modifier, composer, changed) is the custom page's actions sheet (kind 0; declared in no file): a gap,
// app/flow3/PanelGaps.kt's actionsSheet.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package X2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

object t_2 {
    @Volatile private var loader: coil.ImageLoader? = null

    @JvmStatic
    fun N(local: ProvidableCompositionLocal<coil.ImageLoader?>, composer: Composer): coil.ImageLoader =
        composer.consume(local) ?: loader ?: synchronized(this) {
            loader ?: coil.ImageLoader(composer.consume(LocalContext).applicationContext).also { loader = it }
        }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun b(
        settingsEnabled: Boolean, onSettings: Function0<*>, onReplace: Function0<*>, onRemove: Function0<*>,
        onDismiss: Function0<*>, modifier: Modifier, composer: Composer, changed: Int,
    ) = app.flow3.PanelGaps.actionsSheet(settingsEnabled, onSettings, onReplace, onRemove, onDismiss, modifier, composer)
}
