package app.flow3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.descriptors.DescriptorRegistry
import app.descriptors.ScreenContract
import app.layout.BlockType
import app.layout.Filled
import app.layout.Panel
import app.layout.PanelContent
import app.layout.Unavailable
import ru.cyleno.vaglauncher.R

/**
 * The page's panels side by side, each drawn by its block's descriptor, and the open sheet over
 * them. Every user action goes to [onIntent]; the store decides (a locked editor only answers with
 * a toast).
 */
@Composable
fun CustomPageScreen(
    state: CustomPageState,
    editingLocked: Boolean,
    registry: DescriptorRegistry,
    onIntent: (CustomPageEvent) -> Unit,
    modifier: Modifier,
) {
    Box(modifier.fillMaxSize()) {
        val page = state.page
        if (page == null) {
            // Only the first load shows progress; a reload keeps the page drawn.
            if (state.loading) CircularProgressIndicator(Modifier.align(Alignment.Center))
        } else {
            Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                page.panels.forEach { panel ->
                    PanelView(panel, registry, onIntent, Modifier.weight(1f).fillMaxHeight())
                }
            }
        }
        val pending = state.pending
        if (pending != null && !editingLocked) {
            Surface(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().testTag("custom_page_sheet"),
                tonalElevation = 6.dp,
            ) {
                Column(Modifier.padding(16.dp)) {
                    when (pending) {
                        is Picker -> BlockPicker(pending.panelIndex, registry, onIntent)
                        is Actions -> BlockActionsSheet(pending, onIntent)
                        is Settings -> {
                            val descriptor = registry.findByType(pending.block.type.id)
                            if (descriptor == null) {
                                BlockActionsSheet(Actions(pending.panelIndex, pending.block), onIntent)
                            } else {
                                descriptor.renderActions(
                                    pending.block.feature,
                                    { onIntent(BlockSwapped(pending.panelIndex, pending.block.type, it)) },
                                    { onIntent(InActiveSession) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PanelView(
    panel: Panel,
    registry: DescriptorRegistry,
    onIntent: (CustomPageEvent) -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier
            .border(1.dp, MaterialTheme.colorScheme.outline)
            .combinedClickable(
                onClick = { onIntent(BlockTapped(panel.index)) },
                onLongClick = { onIntent(PanelLongPressed(panel.index)) },
            )
            .testTag("panel_${panel.index}"),
        contentAlignment = Alignment.Center,
    ) {
        when (val content = panel.content) {
            is Filled -> {
                val descriptor = registry.findByType(content.block.type.id)
                if (descriptor == null) {
                    Text(stringResource(R.string.custom_page_block_unavailable))
                } else {
                    descriptor.renderContent(content.block.feature, Modifier.fillMaxSize())
                }
            }
            PanelContent.Empty -> Text(stringResource(R.string.custom_page_add_block))
            is Unavailable -> Text(stringResource(R.string.custom_page_block_unavailable))
        }
    }
}

/**
 * The blocks the head unit offers now: one with a fixed config is placed at once, one that needs
 * setting up shows its setup, which ends in its config or in closing the sheet.
 */
@Composable
private fun BlockPicker(panelIndex: Int, registry: DescriptorRegistry, onIntent: (CustomPageEvent) -> Unit) {
    val descriptors by produceState(emptyList<ScreenContract>(), registry) { value = registry.filterAsync() }
    var setup by remember(panelIndex) { mutableStateOf<ScreenContract?>(null) }
    val chosen = setup
    if (chosen != null) {
        chosen.renderActions(
            null,
            { onIntent(BlockPicked(panelIndex, BlockType(chosen.key), it)) },
            { onIntent(InActiveSession) },
        )
        return
    }
    Text(stringResource(R.string.custom_page_block_picker_title), style = MaterialTheme.typography.titleMedium)
    descriptors.forEach { descriptor ->
        TextButton(onClick = {
            val config = descriptor.scope
            if (config != null) onIntent(BlockPicked(panelIndex, BlockType(descriptor.key), config)) else setup = descriptor
        }) {
            Text(stringResource(descriptor.titleRes))
        }
    }
    TextButton(onClick = { onIntent(InActiveSession) }) {
        Text(stringResource(R.string.custom_page_block_picker_cancel))
    }
}

/** A filled panel's actions: another block in its place, or none. */
@Composable
private fun BlockActionsSheet(sheet: Actions, onIntent: (CustomPageEvent) -> Unit) {
    TextButton(onClick = { onIntent(BlocksListAll(sheet.panelIndex)) }) {
        Text(stringResource(R.string.custom_page_action_replace))
    }
    TextButton(onClick = { onIntent(BlockCleared(sheet.panelIndex)) }) {
        Text(stringResource(R.string.custom_page_action_clear))
    }
    TextButton(onClick = { onIntent(InActiveSession) }) {
        Text(stringResource(R.string.custom_page_block_picker_cancel))
    }
}
