package app.descriptors

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model2.CarFeature

/**
 * One kind of block a custom page can hold (clock, car image, media, applications, a widget …):
 * how the block picker lists it, how a panel draws it, and how it is set up and taken down. The
 * page editor looks blocks up by [key], the stored block type of custom_page_block.
 */
interface ScreenContract {
    /** The stored block type. */
    val key: String

    /** The picker's label and icon. */
    val titleRes: Int
    val iconRes: Int

    /** The block's config when it is first placed. */
    val scope: CarFeature?

    val isEnabled: Boolean

    /** The block on its panel. */
    @Composable
    fun renderContent(state: CarFeature, modifier: Modifier)

    /** Releases what the block holds when it is cleared from its panel (a widget's host slot). */
    fun bindState(state: CarFeature)

    /**
     * The block's setup after it is picked ([state] null) or from its settings ([state] its config);
     * ends in [onResult] with its config, or [onCancel].
     */
    @Composable
    fun renderActions(state: CarFeature?, onResult: (CarFeature) -> Unit, onCancel: () -> Unit)

    /** The setup of a placed block whose config is missing (a widget to bind again). */
    @Composable
    fun renderEmpty(state: CarFeature?, onResult: (CarFeature) -> Unit, onCancel: () -> Unit)

    /** Whether the block can be offered on this head unit now; [DescriptorRegistry.filterAsync] asks it. */
    suspend fun restore(): Boolean

    suspend fun resolve(): Any?
}
