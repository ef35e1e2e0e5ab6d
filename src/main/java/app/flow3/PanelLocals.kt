package app.flow3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp

/**
 * The custom page's panel locals (declared in no file): [availableWidth] the panel's width, which
 * app/flow3/ComposeLambda2.kt kind 1 provides from its BoxWithConstraints scope to the panel content.
 */
object PanelLocals {
    @JvmField
    val availableWidth: ProvidableCompositionLocal<Dp> = compositionLocalOf { Dp.Unspecified }

    /** The panel's callback that app/flow3/ActionReducer.kt kind 0 provides to the block's content (PanelCallback 8). */
    @JvmField
    val localCallback: ProvidableCompositionLocal<Function0<*>?> = compositionLocalOf { null }
}
