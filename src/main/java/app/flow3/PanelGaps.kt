@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.flow3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.descriptors.DescriptorRegistry
import app.descriptors.ScreenContract
import app.layout.BlockType
import app.layout.Panel
import ru.cyleno.vaglauncher.R

/**
 * Gap: the panel's callback that app/flow3/ActionReducer.kt kind 0 remembers for each control (declared in no
 * file): it sends the page's event for [code] with the panel's index to onEvent. 0 and 7 (a tap on an empty or a
 * filled panel), 8 (the block's own content asking for the same), 1 and 2 (a block with no descriptor, or one this
 * build cannot show) open the panel's sheet (BlockTapped); 6 is the empty panel's long press (PanelLongPressed);
 * 3, 4 and 5 are the actions sheet's settings, replace and remove (PanelLongPressed, BlocksListAll, BlockCleared).
 */
class PanelCallback(private val onEvent: Function1<Any?, Any?>, private val panel: Panel, private val code: Int) :
    () -> Unit {
    override fun invoke() {
        onEvent(
            when (code) {
                3, 6 -> PanelLongPressed(panel.index)
                4 -> BlocksListAll(panel.index)
                5 -> BlockCleared(panel.index)
                else -> BlockTapped(panel.index)
            }
        )
    }
}

/**
 * Gaps: the panel's pieces that app/flow3/ActionReducer.kt kind 0 draws in lowered form (declared in no file), in
 * their plainest working form, each run on the composer it is handed: [emptyPanel] (glide e_2.c) the empty panel's
 * prompt, [unavailablePanel] (glide e_2.l) a block that cannot be shown, [actionsSheet] (X2.t_2.b) a filled panel's
 * actions, [blockPicker] (a.a_2.b) the blocks to place, in the argument order of the first commit's
 * AppComposeUtils.CustomPagePicker (registry, onPicked, onNeedAuth, onNeedPurchase, onDismiss).
 */
object PanelGaps {
    @Suppress("UNCHECKED_CAST")
    private fun Composer.run(body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit)(this, 0)

    @JvmStatic
    fun emptyPanel(onClick: Function0<*>, onLongClick: Function0<*>, modifier: Modifier, composer: Composer) = composer.run {
        Box(
            modifier.combinedClickable(onLongClick = { onLongClick() }, onClick = { onClick() }),
            contentAlignment = Alignment.Center,
        ) {
            Text(stringResource(R.string.custom_page_add_block))
        }
    }

    @JvmStatic
    fun unavailablePanel(onClick: Function0<*>, modifier: Modifier, composer: Composer) = composer.run {
        Box(modifier.clickable { onClick() }, contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.custom_page_block_unavailable))
        }
    }

    @JvmStatic
    fun actionsSheet(
        settingsEnabled: Boolean, onSettings: Function0<*>, onReplace: Function0<*>, onRemove: Function0<*>,
        onDismiss: Function0<*>, modifier: Modifier, composer: Composer,
    ) = composer.run {
        Column(modifier) {
            if (settingsEnabled) {
                TextButton(onClick = { onSettings() }) { Text(stringResource(R.string.custom_page_widget_settings_provider)) }
            }
            TextButton(onClick = { onReplace() }) { Text(stringResource(R.string.custom_page_action_replace)) }
            TextButton(onClick = { onRemove() }) { Text(stringResource(R.string.custom_page_action_clear)) }
            TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.custom_page_block_picker_cancel)) }
        }
    }

    /** A block with a fixed config is placed at once; one that needs setting up shows its setup first. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun blockPicker(
        registry: DescriptorRegistry, onPicked: Function2<Any?, Any?, Any?>, onNeedAuth: Function0<*>,
        onNeedPurchase: Function1<*, *>, onDismiss: Function0<*>, composer: Composer,
    ) = composer.run {
        val descriptors by produceState(emptyList<ScreenContract>(), registry) { value = registry.filterAsync() }
        var setup by remember(registry) { mutableStateOf<ScreenContract?>(null) }
        val chosen = setup
        if (chosen != null) {
            chosen.renderActions(null, { onPicked(BlockType(chosen.key), it) }, { onDismiss() })
        } else {
            Column {
                Text(stringResource(R.string.custom_page_block_picker_title), style = MaterialTheme.typography.titleMedium)
                descriptors.forEach { descriptor ->
                    TextButton(onClick = {
                        val config = descriptor.scope
                        if (config != null) onPicked(BlockType(descriptor.key), config) else setup = descriptor
                    }) {
                        Text(stringResource(descriptor.titleRes))
                    }
                }
                TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.custom_page_block_picker_cancel)) }
            }
        }
    }
}
