package blocksettings

import androidx.compose.runtime.Composer
import blockdata.BlockSettings

/**
 * The block settings sheet's Crossfade content (app/flow3/ComposeLambda2.kt kind 0, declared in no file): a
 * composable lambda over the sheet's step. Its body stands in no file, so the plainest working form draws
 * nothing for a step.
 */
@Suppress("UNUSED_PARAMETER", "unused")
class BlockSettingsSheetContent(
    private val onDismiss: Function0<*>,
    private val settings: BlockSettings,
    private val onChange: Function1<*, *>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(step: Any?, composer: Composer, changed: Int) {
        if (changed and 0x13 == 18 && composer.skipping) composer.skipToGroupEnd()
    }
}
