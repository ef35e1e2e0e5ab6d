package app.flow3

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.descriptors.DescriptorRegistry

/**
 * The page's panels side by side. Each is the first commit's panel composable, app/flow3/ActionReducer.kt kind 0
 * (the panel, the page's event sink, the registry and the sheet open over the panel): it draws the block by its
 * descriptor (or the empty or unavailable prompt) and the open sheet of its own panel. Every user action goes to
 * [onIntent]; the store decides (a locked editor shows no sheet and only answers with a toast).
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
            val sheet = state.pending.takeIf { !editingLocked }
            Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                page.panels.forEach { panel ->
                    Box(
                        Modifier.weight(1f).fillMaxHeight().border(1.dp, MaterialTheme.colorScheme.outline)
                            .testTag("panel_${panel.index}"),
                    ) {
                        val drawPanel = remember(panel, onIntent, registry, sheet) {
                            ActionReducer(panel, onIntent, registry, sheet, 0)
                        }
                        drawPanel(currentComposer, 0)
                    }
                }
            }
        }
    }
}
